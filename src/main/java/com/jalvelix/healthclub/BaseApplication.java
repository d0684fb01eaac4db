/*
 * Starts app-wide services once when the process begins. In onCreate it initializes the Testin and
 * JPush agents, opens the local database session, configures the logger and sets up Baidu
 * statistics. It exposes itself and the DAO session through static fields, so callers get null
 * from them until onCreate has run.
 */
package com.jalvelix.healthclub;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.api.JPushInterface;

import com.jalvelix.healthclub.dao.DaoMaster;
import com.jalvelix.healthclub.dao.DaoSession;
import com.jalvelix.healthclub.dao.DevOpenHelper;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.testin.agent.TestinAgent;

public class BaseApplication extends Application {

    private com.squareup.leakcanary.RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        refWatcher = createRefWatcher();
        // The instance is set only here, so getInstance returns null before onCreate.
        instance = this;
        TestinAgent.init(getApplicationContext());
        TestinAgent.setLocalDebug(false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Keeps only the single latest push notification displayed.
        JPushInterface.setLatestNotificationNumber(this, 1);
        initDatabase();
        initDuleBuilder();
        initBaiduStats();
    }

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initDatabase() {
        // regular SQLite database
        DevOpenHelper helper = new DevOpenHelper(this, "jalvelix-db", null);
        // Opens or creates the database file jalvelix-db on the calling thread during startup.
        SQLiteDatabase db = helper.getWritableDatabase();

        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private com.squareup.leakcanary.RefWatcher createRefWatcher() {
        // Returns the library's disabled watcher, so reference watching does nothing.
        return com.squareup.leakcanary.RefWatcher.DISABLED;
    }

    public static com.squareup.leakcanary.RefWatcher getRefWatcher(Context context) {
        // The cast throws ClassCastException if the application context is not a BaseApplication.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        return app.refWatcher;
    }

    /**
     * Assigned once in initDatabase during onCreate.
     */
    public static DaoSession daoSession;

    private void initDuleBuilder() {
        // Log lines use the tag dule and show four stack frames, skipping one. Thread info is
        // hidden.
        com.orhanobut.logger.Logger.init("dule")
                .setMethodCount(4)
                .setMethodOffset(1)
                .hideThreadInfo();
    }

    private void initBaiduStats() {
        StatService.setSessionTimeOut(30);
        StatService.setOn(this, 1);
        StatService.setLogSenderDelayed(0);
        StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 0);
        StatService.setDebugOn(false);
    }
}
