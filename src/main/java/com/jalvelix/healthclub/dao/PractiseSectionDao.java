/*
 * Maps SessionEntity objects to rows of the PRACTISE_SECTION table for greenDAO's AbstractDao,
 * which calls bindValues to write a row and readKey or readEntity to rebuild one from a cursor.
 * Three orders must stay aligned: the Property ordinals 0 to 13, the column order in createTable,
 * and the cursor offsets in readEntity. bindValues uses the same order shifted to SQLite's 1-based
 * parameter indices. The key is the entity's text name, so the SQLite row id is never used as the
 * key, and every column but the key accepts NULL.
 */
package com.jalvelix.healthclub.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO mapping of the practise sections (entity SessionEntity) to PRACTISE_SECTION, keyed by
 * the section id. Column order follows SessionEntity's fields, as UserExerciseSection.toPractiseSection fills them.
 */
public class PractiseSectionDao extends AbstractDao<SessionEntity, String> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "PRACTISE_SECTION";

    /**
     * Each Property holds the ordinal (its cursor offset and createTable position), the Java type,
     * the entity property name, whether it is the key, and the SQL column name; the property names
     * are those of the SessionEntity accessors that bindValues uses for the same column, e.g.
     * "steps" for INDEX_OF_DAY.
     */
    public static class Properties {
        /**
         * Only this property passes true as the key flag; it maps to the TEXT ID column.
         */
        public final static Property Id = new Property(0, String.class, "name", true, "ID");
        public final static Property StartTime = new Property(1, Date.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, Date.class, "endTime", false, "END_TIME");
        public final static Property IndexOfDay = new Property(3, Integer.class, "steps", false, "INDEX_OF_DAY");
        public final static Property IsComplete = new Property(4, Boolean.class, "finished", false, "IS_COMPLETE");
        public final static Property UserId = new Property(5, String.class, "type", false, "USER_ID");
        public final static Property UserExercisePlanId = new Property(6, String.class, "note", false, "USER_EXERCISE_PLAN_ID");
        public final static Property UserExerciseDailyId = new Property(7, String.class, "place", false, "USER_EXERCISE_DAILY_ID");
        public final static Property TotalActionCount = new Property(8, Integer.class, "duration", false, "TOTAL_ACTION_COUNT");
        public final static Property TotalCostTime = new Property(9, Double.class, "weight", false, "TOTAL_COST_TIME");
        public final static Property TotalCostCalorie = new Property(10, Double.class, "height", false, "TOTAL_COST_CALORIE");
        public final static Property ActionCount = new Property(11, Integer.class, "heartRate", false, "ACTION_COUNT");
        public final static Property FirstActionName = new Property(12, String.class, "mood", false, "FIRST_ACTION_NAME");
        public final static Property CompletedActionCount = new Property(13, Integer.class, "calories", false, "COMPLETED_ACTION_COUNT");
    }

    public PractiseSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'PRACTISE_SECTION' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'START_TIME' INTEGER," + // 1: startTime
                "'END_TIME' INTEGER," + // 2: endTime
                "'INDEX_OF_DAY' INTEGER," + // 3: indexOfDay
                "'IS_COMPLETE' INTEGER," + // 4: isComplete
                "'USER_ID' TEXT," + // 5: userId
                "'USER_EXERCISE_PLAN_ID' TEXT," + // 6: userExercisePlanId
                "'USER_EXERCISE_DAILY_ID' TEXT," + // 7: userExerciseDailyId
                "'TOTAL_ACTION_COUNT' INTEGER," + // 8: totalActionCount
                "'TOTAL_COST_TIME' REAL," + // 9: totalCostTime
                "'TOTAL_COST_CALORIE' REAL," + // 10: totalCostCalorie
                "'ACTION_COUNT' INTEGER," + // 11: actionCount
                "'FIRST_ACTION_NAME' TEXT," + // 12: firstActionName
                "'COMPLETED_ACTION_COUNT' INTEGER);"); // 13: completedActionCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds without an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRACTISE_SECTION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SessionEntity entity) {
        // The statement is reused, and the helpers below skip null values instead of binding NULL,
        // so without clearing a field that is null now would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
        // The key goes to parameter 1; a null name leaves ID unbound, which the NOT NULL primary
        // key rejects on insert.
        bindString(stmt, 1, entity.getName());
        // Dates are stored as epoch milliseconds in INTEGER columns, matching new Date(getLong) in
        // readEntity.
        bindDate(stmt, 2, entity.getStartTime());
        bindDate(stmt, 3, entity.getEndTime());
        bindLong(stmt, 4, entity.getSteps());
        // Boolean has no helper: true is stored as 1 and false as 0, and null leaves the column
        // NULL.
        if (entity.getFinished() != null) {
            stmt.bindLong(5, entity.getFinished() ? 1L : 0L);
        }
        bindString(stmt, 6, entity.getType());
        bindString(stmt, 7, entity.getNote());
        bindString(stmt, 8, entity.getPlace());
        bindLong(stmt, 9, entity.getDuration());
        bindDouble(stmt, 10, entity.getWeight());
        bindDouble(stmt, 11, entity.getHeight());
        bindLong(stmt, 12, entity.getHeartRate());
        bindString(stmt, 13, entity.getMood());
        bindLong(stmt, 14, entity.getCalories());
    }

    /**
     * Binds only non-null values; a parameter left unbound after clearBindings is written as NULL,
     * and the other helpers follow the same rule.
     */
    static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Takes Number so the Integer fields widen to long for the INTEGER columns without loss.
     */
    static void bindLong(SQLiteStatement stmt, int index, Number value) {
        if (value != null) {
            stmt.bindLong(index, value.longValue());
        }
    }

    static void bindDouble(SQLiteStatement stmt, int index, Double value) {
        if (value != null) {
            stmt.bindDouble(index, value);
        }
    }

    static void bindDate(SQLiteStatement stmt, int index, Date value) {
        if (value != null) {
            stmt.bindLong(index, value.getTime());
        }
    }

    /**
     * The key is the first column of the entity's block, read as text; NULL gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public SessionEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so table column n is read
        // at offset + n; each column is checked with isNull first so a NULL comes back as null in
        // the boxed field rather than as a number.
        return new SessionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // startTime
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // endTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // indexOfDay
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isComplete
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userExercisePlanId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userExerciseDailyId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // totalActionCount
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // totalCostTime
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // totalCostCalorie
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // actionCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // firstActionName
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // completedActionCount
        );
    }

    @Override
    public void readEntity(Cursor cursor, SessionEntity entity, int offset) {
        // Refreshes an existing instance in place: the row is read into a temporary SessionEntity,
        // then every field, key included, is copied over, so the caller keeps its own object.
        SessionEntity read = readEntity(cursor, offset);
        entity.setName(read.getName());
        entity.setStartTime(read.getStartTime());
        entity.setEndTime(read.getEndTime());
        entity.setSteps(read.getSteps());
        entity.setFinished(read.getFinished());
        entity.setType(read.getType());
        entity.setNote(read.getNote());
        entity.setPlace(read.getPlace());
        entity.setDuration(read.getDuration());
        entity.setWeight(read.getWeight());
        entity.setHeight(read.getHeight());
        entity.setHeartRate(read.getHeartRate());
        entity.setMood(read.getMood());
        entity.setCalories(read.getCalories());
    }

    @Override
    protected String updateKeyAfterInsert(SessionEntity entity, long rowId) {
        return entity.getName();
    }

    @Override
    public String getKey(SessionEntity entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getName() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
