/*
 * Builds one DAO per table, each from a private copy of its registered config set to the chosen
 * identity scope. Each DAO is registered under its entity class so the generic session methods can
 * find it. PractiseSectionDao serves SessionEntity and PractiseActionDao serves RecordEntity.
 */
package com.jalvelix.healthclub.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per table, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DailyPractiseDao dailyPractiseDao;
    private final PractiseSectionDao practiseSectionDao;
    private final PractiseActionDao practiseActionDao;
    private final ActionResourceDao actionResourceDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        dailyPractiseDao = new DailyPractiseDao(config(daoConfigMap, DailyPractiseDao.class, type), this);
        practiseSectionDao = new PractiseSectionDao(config(daoConfigMap, PractiseSectionDao.class, type), this);
        practiseActionDao = new PractiseActionDao(config(daoConfigMap, PractiseActionDao.class, type), this);
        actionResourceDao = new ActionResourceDao(config(daoConfigMap, ActionResourceDao.class, type), this);
        // Generic session calls such as insert find the DAO through the entity class registered
        // here.
        registerDao(DailyPractise.class, dailyPractiseDao);
        registerDao(SessionEntity.class, practiseSectionDao);
        registerDao(RecordEntity.class, practiseActionDao);
        registerDao(ActionResource.class, actionResourceDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's shared config untouched, so each session gets its own
        // identity scope; a DAO class missing from the map throws here.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // The scope type comes from newSession: Session by default, or the one passed in.
        config.initIdentityScope(type);
        return config;
    }

    public DailyPractiseDao getDailyPractiseDao() {
        return dailyPractiseDao;
    }

    public PractiseSectionDao getPractiseSectionDao() {
        return practiseSectionDao;
    }

    public PractiseActionDao getPractiseActionDao() {
        return practiseActionDao;
    }

    public ActionResourceDao getActionResourceDao() {
        return actionResourceDao;
    }
}
