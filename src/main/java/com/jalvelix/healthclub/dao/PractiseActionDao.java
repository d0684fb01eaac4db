/*
 * Maps RecordEntity to the PRACTISE_ACTION table through greenDAO. Properties pairs each column
 * with a RecordEntity field by index. createTable and dropTable run the DDL. bindValues writes an
 * entity's 17 fields into an insert or update statement, and readEntity rebuilds an entity from a
 * cursor row. Bind positions are one-based while cursor columns start at offset, so column n is
 * bound at n+1 and read at offset+n. The key is the String in ID, taken from getCode, so it must
 * be set before insert.
 */
package com.jalvelix.healthclub.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import static com.jalvelix.healthclub.dao.PractiseSectionDao.bindLong;
import static com.jalvelix.healthclub.dao.PractiseSectionDao.bindString;

/**
 * greenDAO mapping of the practise actions (entity RecordEntity) to PRACTISE_ACTION, keyed by the
 * action id. Column order follows RecordEntity's fields, as UserExerciseAction.toPractiseAction fills them.
 */
public class PractiseActionDao extends AbstractDao<RecordEntity, String> {

    /**
     * Renaming the table means changing this and both SQL strings, which spell the name out.
     */
    public static final String TABLENAME = "PRACTISE_ACTION";

    /**
     * Each Property gives the column's position, its Java type, the RecordEntity field name and
     * the column name. The position must match the order in createTable, bindValues and
     * readEntity.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key: the field code holds the ID column.
         */
        public final static Property Id = new Property(0, String.class, "code", true, "ID");
        public final static Property ActionId = new Property(1, String.class, "title", false, "ACTION_ID");
        public final static Property ActionType = new Property(2, String.class, "description", false, "ACTION_TYPE");
        public final static Property ActionName = new Property(3, String.class, "imageUrl", false, "ACTION_NAME");
        /**
         * FREQUENCY and DURATION are Long fields (createdAt, updatedAt). PractiseViewHelper uses
         * FREQUENCY as the delay per repetition and DURATION as milliseconds.
         */
        public final static Property Frequency = new Property(4, Long.class, "createdAt", false, "FREQUENCY");
        public final static Property Times = new Property(5, Integer.class, "status", false, "TIMES");
        public final static Property IndexOfSection = new Property(6, Integer.class, "count", false, "INDEX_OF_SECTION");
        public final static Property UserId = new Property(7, String.class, "remark", false, "USER_ID");
        public final static Property UserExerciseSectionId = new Property(8, String.class, "tag", false, "USER_EXERCISE_SECTION_ID");
        public final static Property Description = new Property(9, String.class, "owner", false, "DESCRIPTION");
        public final static Property KeyPoints = new Property(10, String.class, "location", false, "KEY_POINTS");
        public final static Property PreviewPicture = new Property(11, String.class, "phone", false, "PREVIEW_PICTURE");
        /**
         * MEASURE_TYPE is stored in the field email; PractiseViewHelper compares it with TIMES to
         * choose between counting repetitions and counting seconds.
         */
        public final static Property MeasureType = new Property(12, String.class, "email", false, "MEASURE_TYPE");
        public final static Property Duration = new Property(13, Long.class, "updatedAt", false, "DURATION");
        /**
         * IS_COMPLETE is a Boolean stored as INTEGER 1 or 0.
         */
        public final static Property IsComplete = new Property(14, Boolean.class, "enabled", false, "IS_COMPLETE");
        public final static Property ResourcePosition = new Property(15, Integer.class, "sortOrder", false, "RESOURCE_POSITION");
        public final static Property Progress = new Property(16, Integer.class, "level", false, "PROGRESS");
    }

    public PractiseActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE is skipped for an existing table;
        // DaoMaster.createAllTables passes the flag through, and DevOpenHelper passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; every other column accepts NULL, matching the boxed fields.
        db.execSQL("CREATE TABLE " + constraint + "'PRACTISE_ACTION' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'ACTION_ID' TEXT," + // 1: actionId
                "'ACTION_TYPE' TEXT," + // 2: actionType
                "'ACTION_NAME' TEXT," + // 3: actionName
                "'FREQUENCY' INTEGER," + // 4: frequency
                "'TIMES' INTEGER," + // 5: times
                "'INDEX_OF_SECTION' INTEGER," + // 6: indexOfSection
                "'USER_ID' TEXT," + // 7: userId
                "'USER_EXERCISE_SECTION_ID' TEXT," + // 8: userExerciseSectionId
                "'DESCRIPTION' TEXT," + // 9: description
                "'KEY_POINTS' TEXT," + // 10: keyPoints
                "'PREVIEW_PICTURE' TEXT," + // 11: previewPicture
                "'MEASURE_TYPE' TEXT," + // 12: measureType
                "'DURATION' INTEGER," + // 13: duration
                "'IS_COMPLETE' INTEGER," + // 14: isComplete
                "'RESOURCE_POSITION' INTEGER," + // 15: resourcePosition
                "'PROGRESS' INTEGER);"); // 16: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping loses all stored actions; DevOpenHelper does this on every version upgrade.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRACTISE_ACTION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        // Clearing first makes any column left unbound, such as a null Boolean below, be written
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Bind positions are one-based: field 0 (code) goes to position 1 and field 16 (level) to
        // 17.
        bindString(stmt, 1, entity.getCode());
        bindString(stmt, 2, entity.getTitle());
        bindString(stmt, 3, entity.getDescription());
        bindString(stmt, 4, entity.getImageUrl());
        // createdAt is the FREQUENCY column, status is TIMES and count is INDEX_OF_SECTION.
        bindLong(stmt, 5, entity.getCreatedAt());
        bindLong(stmt, 6, entity.getStatus());
        bindLong(stmt, 7, entity.getCount());
        bindString(stmt, 8, entity.getRemark());
        bindString(stmt, 9, entity.getTag());
        bindString(stmt, 10, entity.getOwner());
        bindString(stmt, 11, entity.getLocation());
        bindString(stmt, 12, entity.getPhone());
        bindString(stmt, 13, entity.getEmail());
        bindLong(stmt, 14, entity.getUpdatedAt());
        // A null enabled value is left unbound and so stored as NULL; true is stored as 1 and
        // false as 0.
        if (entity.getEnabled() != null) {
            stmt.bindLong(15, entity.getEnabled() ? 1L : 0L);
        }
        bindLong(stmt, 16, entity.getSortOrder());
        bindLong(stmt, 17, entity.getLevel());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; a NULL ID reads as null.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public RecordEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow RecordEntity's constructor order, which must match the column order.
        // Each NULL column becomes null rather than 0 or false, and IS_COMPLETE reads back true
        // for any non-zero value.
        return new RecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // frequency
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // times
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // indexOfSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userExerciseSectionId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // keyPoints
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // previewPicture
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // measureType
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // duration
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isComplete
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // resourcePosition
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // progress
        );
    }

    @Override
    public void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        // Reads a fresh entity and copies every field into the given one, so it is fully
        // overwritten, including fields that are now null.
        RecordEntity read = readEntity(cursor, offset);
        entity.setCode(read.getCode());
        entity.setTitle(read.getTitle());
        entity.setDescription(read.getDescription());
        entity.setImageUrl(read.getImageUrl());
        entity.setCreatedAt(read.getCreatedAt());
        entity.setStatus(read.getStatus());
        entity.setCount(read.getCount());
        entity.setRemark(read.getRemark());
        entity.setTag(read.getTag());
        entity.setOwner(read.getOwner());
        entity.setLocation(read.getLocation());
        entity.setPhone(read.getPhone());
        entity.setEmail(read.getEmail());
        entity.setUpdatedAt(read.getUpdatedAt());
        entity.setEnabled(read.getEnabled());
        entity.setSortOrder(read.getSortOrder());
        entity.setLevel(read.getLevel());
    }

    @Override
    protected String updateKeyAfterInsert(RecordEntity entity, long rowId) {
        // The key is the code set by the caller; the SQLite rowId is ignored.
        return entity.getCode();
    }

    @Override
    public String getKey(RecordEntity entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getCode() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO update calls for this entity.
        return true;
    }
}
