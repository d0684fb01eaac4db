/*
 * Checks, under Robolectric, that posting an ItemWrapper holding a changed User on the shared bus
 * updates the name text view of a SettingFragment attached to a resumed SettingActivity.
 */
package com.jalvelix.healthclub.util;

import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.actvities.SettingActivity;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.fragments.SettingFragment;
import com.jalvelix.healthclub.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /** The profile page registers itself on the bus when attached; a user change posted as the update tasks post it reaches it. */
    @Test
    public void userChangePostedOnTheBusRefreshesTheProfilePage() throws Exception {
        User user = TestBackend.loginNewUser();
        // setup() drives the activity through create, start and resume, so a fragment added to it
        // runs its view lifecycle at once.
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingFragment page = new SettingFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the post below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        user.setNickName("Renamed");
        UserSession.setCurrentUser(user);
        BusProvider.getBus().post(new ItemWrapper(user));

        assertEquals("Renamed", ((TextView) page.getView().findViewById(R.id.name)).getText().toString());
    }
}
