/*
 * Maps ActionResource objects to rows of the ACTION_RESOURCE SQLite table for greenDAO's
 * AbstractDao, which drives the calls. createTable and dropTable manage the schema, bindValues
 * fills an insert or update statement from an entity, and readKey and the readEntity methods
 * rebuild keys and entities from a cursor. Column positions 0-4 are shared by Properties, the
 * CREATE TABLE statement, the bind indexes (one higher, since SQLite parameters start at 1) and
 * the cursor offsets, so all four must change together. The key is a nullable Long in _id, copied
 * from the row id after an insert.
 */
package com.jalvelix.healthclub.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ActionResourceDao extends AbstractDao<ActionResource, Long> {

    public static final String TABLENAME = "ACTION_RESOURCE";

    /**
     * Properties of entity ActionResource, with their column names.
     */
    public static class Properties {
        /**
         * Marked as the primary key and mapped to the "_id" column, the one Android cursor
         * adapters look for.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property actionId = new Property(1, String.class, "actionId", false, "ACTION_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property indexOf = new Property(4, Integer.class, "indexOf", false, "INDEX_OF");
    }

    public ActionResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running against a database that already has the table is a no-op
        // instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACTION_RESOURCE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ACTION_ID' TEXT," + // 1: actionId
                "'NAME' TEXT," + // 2: name
                "'TYPE' TEXT," + // 3: type
                "'INDEX_OF' INTEGER);"); // 4: indexOf
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTION_RESOURCE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActionResource entity) {
        // Null fields are skipped rather than bound, so clearing first keeps a value left from an
        // earlier binding on this statement from being written in their place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then assigns a row id to this INTEGER
            // PRIMARY KEY, which updateKeyAfterInsert copies back into the entity.
            stmt.bindLong(1, id);
        }
 
        // The title value is stored in ACTION_ID; setTitle in readEntity restores it, so title,
        // url, localPath and sortOrder round-trip through ACTION_ID, NAME, TYPE and INDEX_OF in
        // that order.
        String actionId = entity.getTitle();
        if (actionId != null) {
            stmt.bindString(2, actionId);
        }
 
        String name = entity.getUrl();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String type = entity.getLocalPath();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Integer indexOf = entity.getSortOrder();
        if (indexOf != null) {
            stmt.bindLong(5, indexOf);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset covers rows where this entity's columns do not start at position 0; with
        // offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActionResource readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0-4, and isNull is checked first so a NULL
        // column becomes a null wrapper rather than going through getLong or getInt.
        ActionResource entity = new ActionResource(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // indexOf
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActionResource entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-setter order as
        // bindValues.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActionResource entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the SQLite row id is the _id value, so it becomes the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActionResource entity) {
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
        return true;
    }
    
}
