/*
 * Exercises MainActivity's Home, Discovery and Me tabs, its back-press exit, and the push receiver
 * and kickoff logout under Robolectric. Before every test, AsyncTask work is set to run inline, a
 * connected wifi network is reported and a new user logs in. Tests then edit the backend state in
 * TestBackend.server() and build the screen with startMain, which lets its loads finish, reading
 * views through fragment, text and visibility. Several checks follow a BusProvider post with no
 * idle in between, so they expect the event to reach HomeFragment during the post.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.event.MessageWrapper;
import com.jalvelix.healthclub.event.TitledText;
import com.jalvelix.healthclub.fragments.DiscoveryFragment;
import com.jalvelix.healthclub.fragments.FriendFragment;
import com.jalvelix.healthclub.fragments.HomeFragment;
import com.jalvelix.healthclub.fragments.KnowledgeFragment;
import com.jalvelix.healthclub.fragments.SettingFragment;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.receivers.MyReceiver;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendState;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: its Home, Discovery and Me tabs against the stand-in, leaving, and the kickoff push. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private User user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The shadow reports an active, connected wifi network before the user logs in and before
        // any screen is built.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        user = TestBackend.loginNewUser();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain() {
        // setup() takes the activity through create, start and resume; idle then runs the work
        // those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * The live state: edits to it show up in the next request a screen makes.
     */
    private BackendState state() {
        return TestBackend.server().state();
    }

    /** Makes the user's plan through the stand-in's saveProfile, as the plan wizard does. */
    private BackendState.Plan makePlan() throws Exception {
        // The user info is fetched again after the plan is saved so the session user matches the
        // server. The server-side Plan is returned so tests can change its days before the next
        // screen loads them.
        TestBackend.savePlan();
        UserSession.setCurrentUser(RetrofitClient.getMainApi().getUserInfo().execute().body().getData());
        return state().plans.get(Long.parseLong(user.getId()));
    }

    /**
     * Returns the first fragment of the type among this manager's own fragments and fails the test
     * when none matches; nested fragments need their parent's child manager.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void homeShowsTheGenerateCardForANewUserAndThePlanWithItsCounselorForAUserWithOne() throws Exception {
        // A new user sees the generate-plan card, no progress or adviser block, and zero totals.
        View home = fragment(startMain().getSupportFragmentManager(), HomeFragment.class).getView();
        assertEquals(View.VISIBLE, visibility(home, R.id.go_generate_plan));
        assertEquals(View.GONE, visibility(home, R.id.practise_progress_container));
        assertEquals(View.GONE, visibility(home, R.id.adviser_container));
        assertEquals("累计训练0天 0个动作", text(home, R.id.practise_statistics));

        BackendState.Plan plan = makePlan();
        // Edits to the returned server plan reach the next startMain: one completed day with 8
        // actions gives the totals "1天 8个动作".
        plan.days.get(0).isComplete = true;
        plan.days.get(0).totalActionCount = 8;
        BackendState.Message line = new BackendState.Message();
        line.message = "今天练得不错";
        // One stored message for the user: the adviser block shows it under the name of the
        // state's first counselor.
        state().messages.put(Long.parseLong(user.getId()), new ArrayList<>(java.util.Collections.singletonList(line)));
        MainActivity main = startMain();
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView();
        assertEquals(View.GONE, visibility(home, R.id.go_generate_plan));
        assertEquals(View.VISIBLE, visibility(home, R.id.practise_progress_container));
        assertEquals(View.GONE, visibility(home, R.id.practise_status));
        assertEquals("累计训练1天 8个动作", text(home, R.id.practise_statistics));
        assertEquals(View.VISIBLE, visibility(home, R.id.adviser_container));
        assertEquals(state().counselors.get(0).counselorName, text(home, R.id.adviser_name));
        assertEquals("今天练得不错", text(home, R.id.adviser_content));

        // commit writes synchronously, so the count 3 is stored before the MessageWrapper post,
        // which shows the red point with that count and replaces the adviser text with the new
        // message.
        main.preferences.edit().putInt(AppConstants.MESSAGE_COUNT, 3).commit();
        BusProvider.getBus().post(new MessageWrapper(GsonUtils.fromJson3("{\"message\":\"明天继续\"}", ChatMessage.class)));
        assertEquals(View.VISIBLE, visibility(home, R.id.message_red_point));
        assertEquals("3", text(home, R.id.message_red_point));
        assertEquals("明天继续", text(home, R.id.adviser_content));

        // a changed user with the plan but no practise times: there is no time to set reminders at
        User noTimes = UserSession.getCurrentUser();
        // Only exercise time 1 is cleared. The ItemWrapper post carries this user, and the
        // progress card must stay visible.
        noTimes.setExerciseTime1(null);
        UserSession.setCurrentUser(noTimes);
        BusProvider.getBus().post(new ItemWrapper(noTimes));
        assertEquals(View.VISIBLE, visibility(home, R.id.practise_progress_container));
    }

    @Test
    public void aStageTapOnARestDayIsRefusedWithTheReason() throws Exception {
        // The first plan day becomes a rest day. The status line shows the rest label, and tapping
        // touch_rect1 opens a dialog that gives the rest day as the reason and starts no activity.
        makePlan().days.get(0).isRest = true;
        MainActivity main = startMain();
        View home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView();
        assertEquals(View.VISIBLE, visibility(home, R.id.practise_status));
        assertEquals(main.getString(R.string.label_rest_day), text(home, R.id.practise_status));
        home.findViewById(R.id.touch_rect1).performClick();
        idle();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message).contains("休息日"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void discoveryOpensTheRaceListAndTheKnowledgeListWithTheirFirstPages() {
        BackendState.Knowledge article = new BackendState.Knowledge();
        article.id = "k1";
        article.title = "平板支撑的要点";
        // Inserted at index 0 so it is the first row; the knowledge list must hold every stored
        // article after its first load.
        state().knowledge.add(0, article);
        MainActivity main = startMain();
        main.findViewById(R.id.discovery).performClick();
        idle();
        assertEquals(1, main.mViewPager.getCurrentItem());
        // The race and knowledge lists are children of DiscoveryFragment, so they are found
        // through its child fragment manager; a new user's race list is empty and shows the
        // tv_not_friend hint.
        FragmentManager inner = fragment(main.getSupportFragmentManager(), DiscoveryFragment.class).getChildFragmentManager();
        View races = fragment(inner, FriendFragment.class).getView();
        assertEquals(View.VISIBLE, visibility(races, R.id.tv_not_friend));
        assertEquals(0, ((ListView) races.findViewById(R.id.invite_list)).getAdapter().getCount());
        ListView knowledge = (ListView) fragment(inner, KnowledgeFragment.class).getView().findViewById(R.id.knowledge_list);
        assertEquals(state().knowledge.size(), knowledge.getAdapter().getCount());
        assertEquals(article.title, ((KnowledgeItem) knowledge.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void meTabShowsTheUserFromGetUserInfoAndItsRowsOpenTheirScreens() throws Exception {
        // Changes the server's record before the screen loads it. 12.5 must be shown with two
        // decimals as 12.50, credits as the count 3, and a new user's level as Lv.1.
        BackendState.User held = state().user(Long.parseLong(user.getId()));
        held.nickName = "小明";
        held.usableMoney = 12.5;
        held.credits = 3;
        MainActivity main = startMain();
        assertEquals(View.GONE, main.redpoint.getVisibility());
        main.findViewById(R.id.me).performClick();
        idle();
        assertEquals(2, main.mViewPager.getCurrentItem());
        View me = fragment(main.getSupportFragmentManager(), SettingFragment.class).getView();
        assertEquals("小明", text(me, R.id.name));
        assertEquals("钱包(12.50)", text(me, R.id.label_money));
        assertEquals("现金券(3)", text(me, R.id.label_score));
        assertEquals("锻炼等级(Lv.1)", text(me, R.id.label_level));
        me.findViewById(R.id.label_money).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localSnapshotsWaitingForUploadShowTheRedPoint() throws Exception {
        // A date-named folder under the snapshot directory with one .jpg in it counts as waiting
        // for upload, which shows both the main red point and the Me tab's red_point.
        File day = new File(StorageUtils.getSnapshotDirectory(), "2026-01-01");
        day.mkdirs();
        assertTrue(new File(day, "1.jpg").createNewFile());
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.redpoint.getVisibility());
        main.findViewById(R.id.me).performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(fragment(main.getSupportFragmentManager(), SettingFragment.class).getView(), R.id.red_point));
    }

    @Test
    public void backTwiceLeavesButNotWhenTheSecondPressComesLate() {
        MainActivity main = startMain();
        // The first press only toasts. After 3 seconds of looper time the next press counts as a
        // first press again, so the exit window is no longer than 3 seconds; an immediate further
        // press finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aKickoffLogsOutToLoginAndCustomMessagesAreForwardedOnlyInFront() {
        // The controller is kept so the activity can be paused and resumed around the receiver
        // calls.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "hello");
        // While MainActivity is resumed, a custom push is rebroadcast with its text in the
        // "message" extra. Once it is paused, the same push adds no broadcast, so the count stays
        // 1.
        new MyReceiver().onReceive(app, push);
        assertEquals("hello", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("message"));
        controller.pause();
        new MyReceiver().onReceive(app, push);
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        controller.resume();

        // A TitledText of kickoffType on the bus opens a dialog; its positive button clears the
        // session user, starts LoginActivity and finishes the main screen.
        BusProvider.getBus().post(new TitledText(MyReceiver.kickoffType));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserSession.getCurrentUser());
        assertTrue(main.isFinishing());
    }
}
