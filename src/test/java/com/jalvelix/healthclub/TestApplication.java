package com.jalvelix.healthclub;

import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.otto.Bus;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application of the tests (robolectric.properties): Robolectric makes a new application for each
 * test, so the stores that the app keeps in static fields let go of the previous one first,
 * the app's bus forgets the previous test's screens, and ButterKnife's static debounce flag lets
 * clicks through again.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        forget(UserSession.class, "sessionStore");
        forget(AlarmScheduler.class, "alarmStore");
        AppConstants.DEFAULT_FLAG = false; // an open chat of the previous test
        forgetSubscribers(BusProvider.getBus());
        // ButterKnife's debounce flag is static and is set back only by a posted runnable
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    /** Screens of the previous test that stayed registered on the app's bus no longer get its events. */
    private static void forgetSubscribers(Bus bus) {
        try {
            for (String field : new String[]{"handlersByType", "producersByType"}) {
                Field f = Bus.class.getDeclaredField(field);
                f.setAccessible(true);
                ((Map<?, ?>) f.get(bus)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
