/*
 * Maps DailyPractise records to the DAILY_PRACTISE SQLite table for greenDAO's AbstractDao, keyed
 * by a String ID that the entity must carry before insert, since the database generates no value
 * for it. Eleven columns (positions 0-10) line up across Properties, the CREATE TABLE statement,
 * bind parameters 1-11 and cursor offsets, so adding or reordering a field means changing all
 * four. Booleans are stored as INTEGER 1 or 0 and doubles as REAL; every column but ID is
 * nullable, null fields are left unbound on write and come back as null on read.
 */
package com.jalvelix.healthclub.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DailyPractiseDao extends AbstractDao<DailyPractise, String> {

    /**
     * Name of the table that createTable and dropTable build their SQL around.
     */
    public static final String TABLENAME = "DAILY_PRACTISE";

    /**
     * Properties of entity DailyPractise, with their column names.
     */
    public static class Properties {
        /**
         * Primary key uses column "ID", not "_id", and holds text, so it is never filled from the
         * SQLite row id.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property exerciseDateProperty = new Property(1, String.class, "exerciseDate", false, "EXERCISE_DATE");
        /**
         * Boolean properties are kept in INTEGER columns and converted in bindValues and
         * readEntity.
         */
        public final static Property isAbsenceProperty = new Property(2, Boolean.class, "isAbsence", false, "IS_ABSENCE");
        public final static Property isCompleteProperty = new Property(3, Boolean.class, "isComplete", false, "IS_COMPLETE");
        public final static Property isRestProperty = new Property(4, Boolean.class, "isRest", false, "IS_REST");
        public final static Property userIdProperty = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property userExercisePlanIdProperty = new Property(6, String.class, "userExercisePlanId", false, "USER_EXERCISE_PLAN_ID");
        public final static Property totalActionCountProperty = new Property(7, Integer.class, "totalActionCount", false, "TOTAL_ACTION_COUNT");
        /**
         * Double properties map to REAL columns, bound with bindDouble and read with getDouble.
         */
        public final static Property totalCostTimeProperty = new Property(8, Double.class, "totalCostTime", false, "TOTAL_COST_TIME");
        public final static Property totalCostCalorieProperty = new Property(9, Double.class, "totalCostCalorie", false, "TOTAL_COST_CALORIE");
        public final static Property indexOfPlanProperty = new Property(10, Integer.class, "indexOfPlan", false, "INDEX_OF_PLAN");
    }

    public DailyPractiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the call is a no-op on a database that already has the table; with
        // false, execSQL throws for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id is rejected on insert;
        // unlike an INTEGER PRIMARY KEY, SQLite makes up no value for it.
        db.execSQL("CREATE TABLE " + constraint + "'DAILY_PRACTISE' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'EXERCISE_DATE' TEXT," + // 1: exerciseDate
                "'IS_ABSENCE' INTEGER," + // 2: isAbsence
                "'IS_COMPLETE' INTEGER," + // 3: isComplete
                "'IS_REST' INTEGER," + // 4: isRest
                "'USER_ID' TEXT," + // 5: userId
                "'USER_EXERCISE_PLAN_ID' TEXT," + // 6: userExercisePlanId
                "'TOTAL_ACTION_COUNT' INTEGER," + // 7: totalActionCount
                "'TOTAL_COST_TIME' REAL," + // 8: totalCostTime
                "'TOTAL_COST_CALORIE' REAL," + // 9: totalCostCalorie
                "'INDEX_OF_PLAN' INTEGER);"); // 10: indexOfPlan
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DAILY_PRACTISE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DailyPractise entity) {
        // Null fields are skipped rather than bound, so clearing first stops values from an
        // earlier binding on this statement from leaking into the row.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL constraint on ID then rejects.
            stmt.bindString(1, id);
        }
 
        String exerciseDate = entity.getExerciseDate();
        if (exerciseDate != null) {
            stmt.bindString(2, exerciseDate);
        }
 
        // Booleans are stored as 1 or 0.
        Boolean isAbsence = entity.getIsAbsence();
        // A null Boolean leaves the column NULL, so three states survive storage: null, false (0)
        // and true (1).
        if (isAbsence != null) {
            stmt.bindLong(3, isAbsence ? 1L: 0L);
        }
 
        Boolean isComplete = entity.getIsComplete();
        if (isComplete != null) {
            stmt.bindLong(4, isComplete ? 1L: 0L);
        }
 
        Boolean isRest = entity.getIsRest();
        if (isRest != null) {
            stmt.bindLong(5, isRest ? 1L: 0L);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String userExercisePlanId = entity.getUserExercisePlanId();
        if (userExercisePlanId != null) {
            stmt.bindString(7, userExercisePlanId);
        }
 
        Integer totalActionCount = entity.getTotalActionCount();
        if (totalActionCount != null) {
            // The Integer widens to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(8, totalActionCount);
        }
 
        Double totalCostTime = entity.getTotalCostTime();
        if (totalCostTime != null) {
            // Time and calorie totals keep fractional values, so they go through bindDouble into
            // REAL columns.
            stmt.bindDouble(9, totalCostTime);
        }
 
        Double totalCostCalorie = entity.getTotalCostCalorie();
        if (totalCostCalorie != null) {
            stmt.bindDouble(10, totalCostCalorie);
        }
 
        Integer indexOfPlan = entity.getIndexOfPlan();
        if (indexOfPlan != null) {
            stmt.bindLong(11, indexOfPlan);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the String key from the first of this entity's columns, returning null for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DailyPractise readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0-10; each Boolean is rebuilt as getShort(...) != 0, so a
        // stored 1 gives true, 0 gives false, and NULL stays null.
        DailyPractise entity = new DailyPractise(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // exerciseDate
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isAbsence
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isComplete
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isRest
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userExercisePlanId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totalActionCount
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // totalCostTime
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // totalCostCalorie
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // indexOfPlan
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DailyPractise entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-setter order and Boolean
        // conversion as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExerciseDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsAbsence(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsComplete(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsRest(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserExercisePlanId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotalActionCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotalCostTime(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setTotalCostCalorie(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setIndexOfPlan(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DailyPractise entity, long rowId) {
        // The rowId is ignored because the key is the String id already set on the entity before
        // insert, which is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DailyPractise entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities may be updated and refreshed in
        // place.
        return true;
    }
    
}
