/*
 * Drives the race screens under Robolectric against the test backend: each test logs in through
 * TestBackend, sets up races through the Retrofit RaceApi or by editing BackendState directly,
 * then starts activities and fragments and checks their views, toasts and the intents they launch.
 * The helpers are used in a fixed way. paidRace and rivalJoins build the server side. start builds
 * an activity and calls idle so work posted during creation runs. next pops the oldest intent
 * queued on the application shadow. Since next reads one shared queue, drain empties it before
 * clicks whose intent must be the first one read. After loginNewUser, later api() calls and
 * screens run as the new user, and the tests depend on that.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.api2.RaceApi;
import com.jalvelix.healthclub.event.TextValue;
import com.jalvelix.healthclub.fragments.DiscoveryFragment;
import com.jalvelix.healthclub.fragments.FriendFragment;
import com.jalvelix.healthclub.fragments.SpecialtyCoachFragment;
import com.jalvelix.healthclub.fragments.StrangerFragment;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import backend.BackendState;
import backend.RaceEndpoints;

import static com.jalvelix.healthclub.TestBackend.click;
import static com.jalvelix.healthclub.TestBackend.idle;
import static com.jalvelix.healthclub.TestBackend.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Races: the list, creating, accepting (code, coach, stranger), the detail, nudges, photo preview and the QR page. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    /**
     * The Robolectric application, whose shadow queues the activities the screens start; next()
     * reads from it.
     */
    private Application app;
    /**
     * The user logged in before each test; races from paidRace are sponsored by this user unless a
     * later loginNewUser has switched the session.
     */
    private User user;

    /**
     * Runs before each test so every api() call and screen starts with a logged-in session on
     * Wi-Fi.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        user = TestBackend.loginOnWifi();
    }

    /**
     * The race calls come from RetrofitClient.getSettingsApi and are made with the session of
     * whoever logged in last.
     */
    private static RaceApi api() {
        return RetrofitClient.getSettingsApi();
    }

    /**
     * The backend's state object, edited directly to mark funds paid, set a user's sex, add
     * coaches or read sent messages.
     */
    private static BackendState state() {
        return TestBackend.server().state();
    }

    /**
     * Formats today plus the given number of days with DateUtils2.formatDate, so inDays(0) is
     * today and inDays(1) tomorrow; server-side dates are compared against this same formatting.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils2.formatDate(c.getTime());
    }

    /** A race of the logged-in user starting tomorrow, its fund paid (the wallet's RACE_FUND order). */
    private Race paidRace(String type) throws Exception {
        // Creates a 10-day race starting tomorrow as the current session user; 10 is a duration
        // the server accepts, unlike the 15 refused in aStartDateOutOfTheNextWeekIsRefused.
        Race race = api().createInvite(10, inDays(1), type).execute().body().getData();
        // The sponsor's fund is marked paid straight in the backend state, without the pay screen;
        // the id is read from the session, so this must run before any loginNewUser.
        RaceEndpoints.fundPaid(state(), race.getId(), Long.parseLong(UserSession.getCurrentUserId()));
        return race;
    }

    /** A new user logs in, joins the race by its code and pays his fund. */
    private User rivalJoins(Race race) throws Exception {
        // Logging in a new user switches the session, so the join below and every later api() call
        // run as the rival.
        User rival = TestBackend.loginNewUser();
        assertTrue(api().joinInvite(race.getInviteCode()).execute().body().isSuccess());
        // With both funds paid the race moves to READY; after the join alone it is WAIT_PAY, as
        // acceptByCodeShowsTheStatementJoinsAndPaysTheFund checks.
        RaceEndpoints.fundPaid(state(), race.getId(), Long.parseLong(rival.getId()));
        return rival;
    }

    /** A plain activity to start screens from, as their callers do. */
    private Activity host() {
        // An empty Activity that has gone through setup, used as the context for the static start
        // helpers so their intents land in the queue next() reads.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pops queued intents until next() returns null, so the next intent read after a click is the
     * one that click started.
     */
    private void drain() {
        while (next() != null) {
        }
    }

    /**
     * Builds the activity with the given intent, runs it through setup, then calls idle so work
     * posted during creation runs before the caller checks views.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns and removes the oldest started-activity intent not yet read, or null when none is
     * left; drain stops on that null.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the first fragment of the given type that the manager holds, or fails the test with
     * an AssertionError naming the type; nested screens are reached by calling it twice.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads a view's text as a String; the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void raceListShowsStatusCodeAndRivalAndPullsTheNextPage() throws Exception {
        // The user sponsors a paid race; rivalJoins then switches the session to the rival, so the
        // list checked below is the rival's.
        Race joined = paidRace("PUBLIC");
        rivalJoins(joined);
        // As the rival, twenty more unpaid races starting in two days are created, giving 21 rows:
        // the newest twenty fill the first page and the joined race is the oldest.
        for (int i = 0; i < 20; i++) api().createInvite(10, inDays(2), "PUBLIC").execute();

        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.discovery));
        idle();
        // The discovery tab shows DiscoveryFragment, whose child manager holds the FriendFragment
        // with the race list.
        FriendFragment friends = fragment(fragment(main.getSupportFragmentManager(), DiscoveryFragment.class)
                .getChildFragmentManager(), FriendFragment.class);
        ListView list = (ListView) friends.getView().findViewById(R.id.invite_list);
        // The first page holds 20 rows, so the 21st only arrives when a bottom pull asks for the
        // next page.
        assertEquals(20, list.getAdapter().getCount());
        friends.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(21, list.getAdapter().getCount());
        // Index 20 is the last of 21 rows, the race joined first; seen from the rival's side, its
        // rival is the original user.
        Race oldest = (Race) list.getAdapter().getItem(20);
        assertEquals(joined.getId(), oldest.getId());
        assertEquals(Race.STATUS_READY, oldest.getStatus());
        assertEquals(joined.getInviteCode(), oldest.getInviteCode());
        assertEquals(user.getId(), oldest.getRival().getId());
        // Index 0 is one of the rival's own newest races, still CREATE and without a rival.
        Race pending = (Race) list.getAdapter().getItem(0);
        assertEquals(Race.STATUS_CREATE, pending.getStatus());
        assertNull(pending.getRival());

        // The rival-less avatar opens nothing.
        drain();
        friends.onFaceClick(pending, 0);
        // The action on a ready race opens the snapshot search screen; a plain item click opens
        // the race detail.
        friends.onRaceItemAction(oldest, 20);
        assertEquals(PractiseSnapshotSearchActivity.class.getName(), next().getComponent().getClassName());
        friends.onRaceItemClick(oldest, 20);
        assertEquals(RaceDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anEmptyRaceListLinksToCreateAndAccept() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.discovery));
        idle();
        FriendFragment friends = fragment(fragment(main.getSupportFragmentManager(), DiscoveryFragment.class)
                .getChildFragmentManager(), FriendFragment.class);
        // With no races the friend list shows this hint, whose text holds two clickable spans.
        TextView hint = (TextView) friends.getView().findViewById(R.id.tv_not_friend);
        drain();
        // The test expects the first span to open CreateRaceActivity and the second
        // AcceptInviteActivity.
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(hint);
        assertEquals(CreateRaceActivity.class.getName(), next().getComponent().getClassName());
        links[1].onClick(hint);
        Intent accept = next();
        assertEquals(AcceptInviteActivity.class.getName(), accept.getComponent().getClassName());
        // The accept link asks for tab 1; the default of -1 makes a missing extra fail the check.
        assertEquals(1, accept.getIntExtra("TAB", -1));
    }

    @Test
    public void createRaceSendsDateDaysAndTypeThenPaysAndShowsTheFrozenFund() throws Exception {
        CreateRaceActivity create = start(CreateRaceActivity.class, new Intent(app, CreateRaceActivity.class));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        // The listener is called as the date picker would call it; Calendar months and the
        // picker's month are both zero-based, so the values pass straight through, and three days
        // out lies inside the allowed week.
        new RaceDateSetListener(create).onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Picks the 20-day duration, which the server copy below reports as getDuration() == 20.
        click(create.findViewById(R.id.day_20));
        // The toggle's off handler is called directly with the activity's own switch, as a user
        // flipping it would trigger it.
        new AllowToggleListener(create).onSwitchOff(create.setAllow);
        click(create.findViewById(R.id.btn_create_race));
        idle();

        // The pay screen is started for a result, so it is read from the activity's result queue
        // rather than the application's.
        Intent pay = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(FundPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("RACE_FUND", pay.getStringExtra("ORDER_TYPE"));
        // Row 0 of the first page is the newest race, the one just created; its id must match the
        // ORDER_ID passed to the pay screen.
        Race made = api().getRaceList(0, 20).execute().body().getData().getRows().get(0);
        assertEquals(made.getId(), pay.getStringExtra("ORDER_ID"));
        assertEquals(20, made.getDuration());
        assertEquals(inDays(3), DateUtils2.formatDate(made.getStartDate()));
        // The server gives each new race a six-character invite code.
        assertEquals(6, made.getInviteCode().length());
        assertEquals(Race.STATUS_CREATE, made.getStatus());

        // Returning RESULT_OK with a paid amount of 20.0 finishes the create screen and opens the
        // notice, which shows the amount with two decimals as 20.00元.
        shadowOf(create).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("money", 20.0));
        idle();
        assertTrue(create.isFinishing());
        Intent notice = next();
        assertEquals(InvitePaySuccessActivity.class.getName(), notice.getComponent().getClassName());
        // The notice is started from the queued intent so the amount extra reaches it.
        InvitePaySuccessActivity frozen = start(InvitePaySuccessActivity.class, notice);
        assertTrue(text(frozen, R.id.tv_add_money).contains("20.00元"));
        click(frozen.findViewById(R.id.btn_sure));
        Intent detail = next();
        assertEquals(RaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the race as JSON in the RACE extra, decoded here with
        // GsonUtils.fromJson3.
        assertEquals(made.getId(), GsonUtils.fromJson3(detail.getStringExtra("RACE"), Race.class).getId());
    }

    @Test
    public void aStartDateOutOfTheNextWeekIsRefused() throws Exception {
        CreateRaceActivity create = start(CreateRaceActivity.class, new Intent(app, CreateRaceActivity.class));
        Calendar day = Calendar.getInstance();
        // Nine days out is past the seven-day window, so the listener toasts and leaves startDate
        // null.
        day.add(Calendar.DAY_OF_MONTH, 9);
        new RaceDateSetListener(create).onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals("请选择7天之内的日期。", ShadowToast.getTextOfLatestToast());
        assertNull(create.startDate);
        // With no date set, the create button toasts that a start time is missing.
        click(create.findViewById(R.id.btn_create_race));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        // The server applies its own checks: a start eight days out, a start today (day 0) and a
        // 15-day duration each answer status 400 in the body.
        ApiResponse<Race> late = api().createInvite(10, inDays(8), "PUBLIC").execute().body();
        assertEquals(400, late.getStatus());
        ApiResponse<Race> today = api().createInvite(10, inDays(0), "PUBLIC").execute().body();
        assertEquals(400, today.getStatus());
        assertEquals(400, api().createInvite(15, inDays(1), "PUBLIC").execute().body().getStatus());
    }

    /** Types the code on the first tab and presses OK. */
    private AcceptInviteActivity enterCode(String code) {
        AcceptInviteActivity accept = start(AcceptInviteActivity.class, new Intent(app, AcceptInviteActivity.class));
        ((EditText) accept.findViewById(R.id.invite_code)).setText(code);
        // Pressing OK sends the code lookup; idle lets its answer arrive before the caller reads
        // toasts or intents.
        click(accept.findViewById(R.id.btn_sure));
        idle();
        return accept;
    }

    @Test
    public void acceptByCodeShowsTheStatementJoinsAndPaysTheFund() throws Exception {
        // A private race is created; the test then shows it can still be joined by its code.
        Race race = paidRace("PRIVATE");
        // The challenger logs in, so the code entered below is looked up as that user.
        User challenger = TestBackend.loginNewUser();
        AcceptInviteActivity accept = enterCode(race.getInviteCode());
        Intent statement = next();
        assertEquals(InviteStatementActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals(race.getInviteCode(), statement.getStringExtra("INVITECODE"));

        InviteStatementActivity show = start(InviteStatementActivity.class, statement);
        // The statement names the sponsor; a null nickname is expected to show as an empty string.
        assertEquals(user.getNickName() == null ? "" : user.getNickName(), text(show, R.id.name));
        // The 10-day duration from paidRace is shown as 10天.
        assertEquals("10天", text(show, R.id.tv_continue_time));
        click(show.findViewById(R.id.btn_join));
        idle();
        // Join starts the pay screen for a result, and the join has already reached the server:
        // the list below shows WAIT_PAY with the challenger set.
        Intent pay = shadowOf(show).getNextStartedActivityForResult().intent;
        assertEquals(FundPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(race.getId(), pay.getStringExtra("ORDER_ID"));
        assertEquals("RACE_FUND", pay.getStringExtra("ORDER_TYPE"));
        Race joined = api().getRaceList(0, 20).execute().body().getData().getRows().get(0);
        assertEquals(Race.STATUS_WAIT_PAY, joined.getStatus());
        assertEquals(challenger.getId(), joined.getChallengerId());

        // The fund is marked paid on the server before RESULT_OK is delivered, as the pay screen
        // would do, so the status can read READY afterwards.
        RaceEndpoints.fundPaid(state(), race.getId(), Long.parseLong(challenger.getId()));
        shadowOf(show).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("money", 10.0));
        idle();
        assertTrue(show.isFinishing());
        // The statement screen hands RESULT_OK back to its caller before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        assertEquals(InvitePaySuccessActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(Race.STATUS_READY, api().getRaceList(0, 20).execute().body().getData().getRows().get(0).getStatus());
    }

    @Test
    public void theCodeTabStillWorksAfterTheScreenIsRecreated() throws Exception {
        Race race = paidRace("PUBLIC");
        TestBackend.loginNewUser();
        // recreate() destroys and rebuilds the activity, so the code tab must wire up its OK
        // button again after the restore.
        AcceptInviteActivity accept = Robolectric.buildActivity(AcceptInviteActivity.class,
                new Intent(app, AcceptInviteActivity.class)).setup().recreate().get();
        idle();
        ((EditText) accept.findViewById(R.id.invite_code)).setText(race.getInviteCode());
        click(accept.findViewById(R.id.btn_sure));
        assertEquals(InviteStatementActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anUnknownOrUsedCodeAndOnesOwnRaceAreRefused() throws Exception {
        Race race = paidRace("PUBLIC");
        // Still logged in as the sponsor, entering the user's own code is refused with a toast and
        // no screen opens.
        enterCode(race.getInviteCode());
        assertEquals("不能加入自己发起的合练", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // A second user joins through the API, which uses the code up; a third user then tries it
        // and is told it is already used.
        TestBackend.loginNewUser();
        assertTrue(api().joinInvite(race.getInviteCode()).execute().body().isSuccess());
        TestBackend.loginNewUser();
        enterCode(race.getInviteCode());
        assertEquals("邀请码已被使用", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that differs from the race's, so the lookup finds nothing.
        String unknown = race.getInviteCode().equals("000000") ? "000001" : "000000";
        enterCode(unknown);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void findACoachOrAStrangerBySexAndJoinOneOfTheirRaces() throws Exception {
        // The coach is a new user, made female and added to the backend's coach set; paidRace
        // below then sponsors races as the coach.
        User coach = TestBackend.loginNewUser();
        state().user(Long.parseLong(coach.getId())).sex = User.GENDER_FEMALE;
        state().coaches.add(Long.parseLong(coach.getId()));
        Race open = paidRace("PUBLIC");
        // A private race of the coach is created too; the race-time list is expected to show only
        // the public one.
        paidRace("PRIVATE");
        // Twenty-one more users register and the first two are made female, so a female filter has
        // at least two strangers to return and the list runs past one page of 20.
        for (int i = 0; i < 21; i++) {
            String mobile = TestBackend.registerUser();
            if (i < 2) state().userByMobile(mobile).sex = User.GENDER_FEMALE;
        }
        // A fresh user logs in to browse as.
        TestBackend.loginNewUser();

        // Tab 1 opens the coach list, which holds the single coach.
        AcceptInviteActivity accept = start(AcceptInviteActivity.class, new Intent(app, AcceptInviteActivity.class).putExtra("TAB", 1));
        SpecialtyCoachFragment coaches = fragment(accept.getSupportFragmentManager(), SpecialtyCoachFragment.class);
        ListView coachList = (ListView) coaches.getView().findViewById(R.id.specialty_list);
        assertEquals(1, coachList.getAdapter().getCount());
        // The sex menu filters the coach list: male leaves no rows, female brings the coach back.
        shadowOf(accept).clickMenuItem(R.id.sex_male);
        idle();
        assertEquals(0, coachList.getAdapter().getCount());
        shadowOf(accept).clickMenuItem(R.id.sex_female);
        idle();
        assertEquals(1, coachList.getAdapter().getCount());
        // Picking the coach opens the list of that coach's races.
        shadowOf(coachList).performItemClick(0);
        Intent times = next();
        assertEquals(RaceTimeActivity.class.getName(), times.getComponent().getClassName());

        RaceTimeActivity raceTime = start(RaceTimeActivity.class, times);
        ListView races = (ListView) raceTime.findViewById(R.id.race_list);
        assertEquals(1, races.getAdapter().getCount());
        assertEquals(open.getId(), ((Race) races.getAdapter().getItem(0)).getId());
        // A row view is built from the adapter directly so its join button can be clicked.
        View row = races.getAdapter().getView(0, null, races);
        click(row.findViewById(R.id.btn_join));
        Intent statement = next();
        assertEquals(InviteStatementActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals(open.getInviteCode(), statement.getStringExtra("INVITECODE"));
        // The statement also receives the coach as JSON under AppConstants.EXTRA_USER.
        assertEquals(coach.getId(), GsonUtils.fromJson3(statement.getStringExtra(AppConstants.EXTRA_USER), User.class).getId());

        // The stranger button switches the same activity to StrangerFragment.
        click(accept.findViewById(R.id.btn_stranger));
        idle();
        StrangerFragment strangers = fragment(accept.getSupportFragmentManager(), StrangerFragment.class);
        ListView strangerList = (ListView) strangers.getView().findViewById(R.id.stranger_list);
        assertEquals(20, strangerList.getAdapter().getCount());
        // A bottom pull loads rows past the first 20.
        strangers.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertTrue(strangerList.getAdapter().getCount() > 20);
        // The sex filter reaches the stranger list as a TextValue posted on the shared bus rather
        // than as a menu click; afterwards every row must be female.
        BusProvider.getBus().post(new TextValue(User.GENDER_FEMALE));
        idle();
        assertTrue(strangerList.getAdapter().getCount() >= 2);
        for (int i = 0; i < strangerList.getAdapter().getCount(); i++) {
            assertEquals(User.GENDER_FEMALE, ((User) strangerList.getAdapter().getItem(i)).getSex());
        }
    }

    @Test
    public void raceDetailShowsBothSidesCopiesTheCodeAndInvites() throws Exception {
        paidRace("PUBLIC");
        // The race is read back from the list so it carries the server's fields for the detail
        // screen.
        Race race = api().getRaceList(0, 20).execute().body().getData().getRows().get(0);
        // The static start uses host() as its context, so its intent is read back with next() and
        // then started for real.
        RaceDetailActivity.start(host(), race);
        RaceDetailActivity detail = start(RaceDetailActivity.class, next());
        // With no rival, the status shows the not-accepted string and the rival name shows the
        // no-rival string.
        assertEquals(app.getString(R.string.race_status_not_accept), text(detail, R.id.race_status));
        assertEquals(race.getInviteCode(), text(detail, R.id.race_code));
        assertEquals(app.getString(R.string.race_no_rival), text(detail, R.id.rival_name));
        assertTrue(text(detail, R.id.race_date).contains("10天"));

        // Copy puts the invite code in the first item of the primary clip.
        click(detail.findViewById(R.id.btn_copy_code));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(race.getInviteCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.findViewById(R.id.btn_invite));
        // Invite opens a chooser; the share intent wrapped in EXTRA_INTENT carries the code in its
        // text.
        Intent chooser = next();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(race.getInviteCode()));
        // Tapping the description opens CommonWebActivity.
        click(detail.findViewById(R.id.race_desc));
        assertEquals(CommonWebActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theChallengersRaceDetailShowsTheSponsorAndHimself() throws Exception {
        // After rivalJoins the session is the challenger's, so the detail is seen from that side:
        // the sponsor row names the original user and the rival row names the challenger.
        User challenger = rivalJoins(paidRace("PUBLIC"));
        Race race = api().getRaceList(0, 20).execute().body().getData().getRows().get(0);
        RaceDetailActivity.start(host(), race);
        RaceDetailActivity detail = start(RaceDetailActivity.class, next());
        assertEquals(user.getNickName(), text(detail, R.id.sponsor_name));
        assertEquals(challenger.getNickName(), text(detail, R.id.rival_name));
    }

    @Test
    public void onceBothPaidTheRivalsDayHasARemindButtonThatOpensTheNudge() throws Exception {
        // A plan is saved through TestBackend before the race is created.
        TestBackend.savePlan();
        rivalJoins(paidRace("PUBLIC"));
        PractiseSnapshotSearchActivity.startWithContext(host(), api().getRaceList(0, 20).execute().body().getData().getRows().get(0));
        PractiseSnapshotSearchActivity days = start(PractiseSnapshotSearchActivity.class, next());
        // Row 0 is built directly from the snapshot adapter; with both funds paid, its remind
        // button is enabled.
        View remind = days.snapshotAdapter.getView(0, null, days.snapshotList).findViewById(R.id.btn_report);
        assertTrue(remind.isEnabled());
        click(remind);
        // Remind first shows a confirm dialog; its positive button opens ReportActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals(ReportActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Starts ReportActivity with the race as JSON and tomorrow's date, and returns the queued
     * intent.
     */
    private Intent reportIntent(Race race) {
        ReportActivity.start2(host(), GsonUtils.toJson2(race), inDays(1));
        return next();
    }

    @Test
    public void aNudgeSendsAQuickPhraseOrAVoiceAndTheRivalReadsIt() throws Exception {
        Race race = paidRace("PUBLIC");
        rivalJoins(race);
        // Read back so the race carries the rival the join has set.
        race = api().getRaceList(0, 20).execute().body().getData().getRows().get(0);

        ReportActivity report = start(ReportActivity.class, reportIntent(race));
        ListView phrases = (ListView) report.findViewById(R.id.list);
        // Three quick phrases are offered; picking row 1 copies its text into the message box.
        assertEquals(3, phrases.getAdapter().getCount());
        shadowOf(phrases).performItemClick(1);
        assertEquals("别偷懒，快去锻炼！", text(report, R.id.message));
        click(report.findViewById(R.id.btn_sure));
        idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        // Messages are kept per recipient id; the session belongs to the rival after rivalJoins,
        // so the nudge lands in the sponsor's list.
        List<BackendState.Message> chat = state().messages.get(Long.parseLong(user.getId()));
        BackendState.Message line = chat.get(chat.size() - 1);
        assertEquals("DULE", line.messageType);

        ReportActivity voice = start(ReportActivity.class, reportIntent(race));
        // Recording is skipped: a few bytes are written at audioFile and the visible length row
        // and recordLength are set directly, so send takes the voice path.
        voice.audioFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(voice.audioFile)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        voice.rlVideoLength.setVisibility(View.VISIBLE);
        voice.recordLength = 3;
        click(voice.findViewById(R.id.btn_sure));
        idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The sponsor's list now holds two entries, the phrase and then the voice.
        assertEquals(2, chat.size());
        // Sending the voice removes the recorded file.
        assertFalse(voice.audioFile.exists());

        // The reader opens from each message's linkUrl; a text nudge shows the phrase, while a
        // voice nudge hides tv_message and shows iv_left.
        ReportInfoActivity.start(host(), new ChatMessage(), line.linkUrl);
        ReportInfoActivity info = start(ReportInfoActivity.class, next());
        assertEquals("别偷懒，快去锻炼！", text(info, R.id.tv_message));
        ReportInfoActivity.start(host(), new ChatMessage(), chat.get(1).linkUrl);
        ReportInfoActivity sound = start(ReportInfoActivity.class, next());
        assertEquals(View.GONE, sound.findViewById(R.id.tv_message).getVisibility());
        assertEquals(View.VISIBLE, sound.findViewById(R.id.iv_left).getVisibility());
    }

    @Test
    public void leavingANudgeWithUnsentTextAsksFirst() throws Exception {
        Race race = paidRace("PUBLIC");
        ReportActivity report = start(ReportActivity.class, reportIntent(race));
        ((EditText) report.findViewById(R.id.message)).setText("加油");
        // The toolbar's navigation control is found as its ImageButton child and clicked, as the
        // up arrow would be.
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) report.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) click(bar.getChildAt(i));
        }
        // With unsent text the screen does not finish, and a confirm dialog is showing instead.
        assertFalse(report.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void photoPreviewLoadsThePictureAndTheQrPageSharesThroughWeChat() {
        PhotoPreviewActivity.start(host(), "http://127.0.0.1/face.png");
        Intent photo = next();
        assertEquals("http://127.0.0.1/face.png", photo.getStringExtra("url"));
        assertNotNull(start(PhotoPreviewActivity.class, photo).findViewById(R.id.photo_view));

        QrCodeActivity qr = start(QrCodeActivity.class, new Intent(app, QrCodeActivity.class));
        // Called once before the click with its result dropped, so the list read after the share
        // is checked on its own.
        weChatAnswers(qr);
        click(qr.findViewById(R.id.btn_share));
        List<BaseResp> answers = weChatAnswers(qr);
        assertEquals(1, answers.size());
        // The single answer is expected to be a user cancel.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(0).errCode);
    }
}
