/*
 * Sends each push service action as a broadcast and checks what MyReceiver does with it. Effects
 * are seen in three places: events posted on the shared bus and caught by a subscriber registered
 * for each test, intents rebroadcast or started on the application, and the message count in
 * shared preferences. The push helper gives every broadcast the same message, registration id and
 * notification id, so only the action and the extra JSON differ between tests. tearDown
 * unregisters the subscriber and clears MainActivity.resumed, both of which would otherwise carry
 * into later tests.
 */
package com.jalvelix.healthclub.receivers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.actvities.LoginActivity;
import com.jalvelix.healthclub.actvities.MainActivity;
import com.jalvelix.healthclub.event.MessageWrapper;
import com.jalvelix.healthclub.event.TitledText;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each push action as the push service broadcasts it, delivered to MyReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Each bus event the subscriber catches, of either type, is added here in order of arrival.
     */
    private final List<Object> events = new ArrayList<>();
    private final Object subscriber = new Object() {
        @Subscribe public void on(TitledText e) { events.add(e); }
        @Subscribe public void on(MessageWrapper e) { events.add(e); }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BusProvider.getBus().register(subscriber);
    }

    @After
    public void tearDown() {
        BusProvider.getBus().unregister(subscriber);
        MainActivity.resumed = false;
    }

    private void push(String action, String extra) {
        // The category carries the package name, as the push service's broadcasts do, so the
        // receiver's filter matches.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "hello");
        intent.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(intent);
        // Draining the main looper delivers the broadcast to the receiver before the test looks at
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIdOnlyLogs() {
        push(JPushInterface.ACTION_REGISTRATION_ID, "");
        assertTrue(events.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customMessageIsRebroadcastOnlyWhileMainIsInFront() {
        // While MainActivity is not resumed the custom message is not forwarded. Once resumed is
        // set it goes out once, carrying the message and the extra JSON.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"k\":\"v\"}");
        assertTrue(forwarded().isEmpty());

        MainActivity.resumed = true;
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"k\":\"v\"}");
        List<Intent> sent = forwarded();
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).getStringExtra("message"));
        assertEquals("{\"k\":\"v\"}", sent.get(0).getStringExtra("extras"));
    }

    /**
     * The application's broadcast list also holds the pushes themselves, so only intents with the
     * forwarding action are kept.
     */
    private List<Intent> forwarded() {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.jalvelix.healthclub.services.MESSAGE_RECEIVED_ACTION".equals(i.getAction())) out.add(i);
        }
        return out;
    }

    @Test
    public void messageNotificationBecomesAChatMessageAndRaisesTheUnreadCount() {
        // A message notification posts one MessageWrapper whose sender id is "temp" and raises the
        // stored unread count from 0 to 1.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"notificationType\":\"message\",\"message\":\"Drink water\"}");

        assertEquals(1, events.size());
        MessageWrapper wrapper = (MessageWrapper) events.get(0);
        assertEquals("temp", wrapper.getMessage().getSenderId());
        assertEquals(1, app.getSharedPreferences("com.jalvelix.healthclub", Context.MODE_PRIVATE).getInt(AppConstants.MESSAGE_COUNT, 0));
    }

    @Test
    public void kickoffNotificationPostsTheLogoutEvent() {
        // A kickoff notification posts a TitledText whose title is "kickoff".
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"notificationType\":\"kickoff\"}");

        assertEquals(1, events.size());
        assertEquals("kickoff", ((TitledText) events.get(0)).getTitle());
    }

    @Test
    public void openedNotificationOpensLogin() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
