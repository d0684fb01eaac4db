/*
 * The constructor registers the four DAO classes so the base class can build their configs.
 * newSession turns those configs into a DaoSession, with a session-wide identity scope by default.
 * The static create and drop helpers run each table's DDL in the same fixed order.
 */
package com.jalvelix.healthclub.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the four local plan tables; BaseApplication opens one session from it.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * SQLite version passed to the base class and used by DevOpenHelper; raising it makes
     * DevOpenHelper drop and recreate every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DailyPractiseDao.createTable(db, ifNotExists);
        PractiseSectionDao.createTable(db, ifNotExists);
        PractiseActionDao.createTable(db, ifNotExists);
        ActionResourceDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DailyPractiseDao.dropTable(db, ifExists);
        PractiseSectionDao.dropTable(db, ifExists);
        PractiseActionDao.dropTable(db, ifExists);
        ActionResourceDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DailyPractiseDao.class);
        registerDaoClass(PractiseSectionDao.class);
        registerDaoClass(PractiseActionDao.class);
        registerDaoClass(ActionResourceDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches entities by key within this session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
