/*
 * Robolectric tests of app start: the guide pager on the first start, the hop through the launcher
 * countdown to login on later starts, and the login button's enabling rules. The guide stores the
 * app's version code in its preferences, and that stored value is what makes a later start skip
 * the guide.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;

import com.jalvelix.healthclub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartShowsTheGuideAndStoresTheVersion() {
        GuiDeActivity guide = Robolectric.buildActivity(GuiDeActivity.class).setup().get();

        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager_splash_ad);
        // The guide pager has three pages, and on a first start nothing else is launched.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals(GuiDeActivity.getVersionCode(app()), guide.preferences.getInt("VERSION", 0));
    }

    @Test
    public void laterStartGoesThroughTheLauncherCountdownToLogin() {
        // This first build stores the version, so the next build counts as a later start.
        Robolectric.buildActivity(GuiDeActivity.class).setup();
        GuiDeActivity second = Robolectric.buildActivity(GuiDeActivity.class).setup().get();

        Intent launcher = shadowOf(second).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(second.isFinishing());

        LauncherActivity countdown = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        assertNull(shadowOf(countdown).getNextStartedActivity());
        // Nothing starts until three seconds of looper time have passed, after which the countdown
        // opens login and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(countdown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(countdown.isFinishing());
    }

    @Test
    public void loginButtonWaitsForBothFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = (Button) login.findViewById(R.id.btn_login);
        EditText mobile = (EditText) login.findViewById(R.id.phone_number);
        EditText password = (EditText) login.findViewById(R.id.password);

        // The button is enabled only while both fields hold text, and clearing either field
        // disables it again.
        assertFalse(button.isEnabled());
        mobile.setText("13800000000");
        assertFalse(button.isEnabled());
        password.setText("secret1");
        assertTrue(button.isEnabled());
        mobile.setText("");
        assertFalse(button.isEnabled());
    }
}
