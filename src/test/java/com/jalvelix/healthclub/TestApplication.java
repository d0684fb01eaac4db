package com.jalvelix.healthclub;

import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.UserSession;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application of the tests (robolectric.properties): Robolectric makes a new application for each
 * test, so the stores that the app keeps in static fields let go of the previous one first,
 * and ButterKnife's static debounce flag lets clicks through again.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        forget(UserSession.class, "sessionStore");
        forget(AlarmScheduler.class, "alarmStore");
        // ButterKnife's debounce flag is static and is set back only by a posted runnable
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    private static void forget(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
