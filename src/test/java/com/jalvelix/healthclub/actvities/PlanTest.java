/*
 * Tests the screens around a saved plan: detail and termination, the calendar's month arrows,
 * intro and fund payment, today's plan, and asking for leave. Before every test a new user logs in
 * on wifi, TestBackend.savePlan makes a plan that is also stored locally, and the session user is
 * fetched again. AsyncTask work is queued in requests instead of run, so screens are built and
 * laid out first, and answer() then runs the queued requests in order. Tests read the server's
 * copy through serverPlan and treat plan day 0 as today, day 1 as tomorrow and day 6 as a rest
 * day.
 */
package com.jalvelix.healthclub.actvities;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.fragments.CalendarPickerFragment;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.widget.CalendarStatusDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.click;
import static com.jalvelix.healthclub.actvities.GeneratePlanTest.clickDialog;
import static com.jalvelix.healthclub.actvities.GeneratePlanTest.dialogMessage;
import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a plan the stand-in made: detail and terminate, intro and fund, today's plan, leave. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Runnables the overridden executor collects instead of running; answer() drains them oldest
     * first, and an empty list shows that no request was made.
     */
    private final List<Runnable> requests = new ArrayList<>();
    private Application app;
    private User user;
    private ExercisePlan plan;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // requests answer after the screen is laid out, as over a network
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        TestBackend.wifi();
        user = TestBackend.loginNewUser();
        plan = TestBackend.savePlan();
        PractiseRecord.savePractisePlan(plan);
        // The session user is fetched again so it reflects the plan just saved.
        com.jalvelix.healthclub.util.UserSession.setCurrentUser(RetrofitClient.getMainApi().getUserInfo().execute().body().getData());
    }

    /**
     * Idles first so work posted on the main thread queues its requests. It then repeatedly runs
     * the oldest request and idles again, which delivers results and runs any requests they
     * trigger, until none is left.
     */
    private void answer() {
        idle();
        while (!requests.isEmpty()) {
            requests.remove(0).run();
            idle();
        }
    }

    private BackendState.Plan serverPlan() {
        return TestBackend.server().state().plans.get(Long.parseLong(user.getId()));
    }

    /**
     * Depth-first walk that adds the root and then each descendant of the type to into, in child
     * order, and returns into.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** How many day cells of the month show a status icon. */
    private static int statusIcons(CalendarPickerView month) {
        int marked = 0;
        for (CalendarCellView cell : find(month, CalendarCellView.class, new ArrayList<>())) {
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the drawable
            // to the right of the day number.
            if (cell.getDayOfMonthTextView().getCompoundDrawables()[2] != null) marked++;
        }
        return marked;
    }

    @Test
    public void detailShowsThePlanAndTerminatingWipesItEverywhere() {
        String tomorrow = plan.getUserExerciseDailyList().get(1).getExerciseDate();
        // An alarm for tomorrow at 23:00, which terminating the plan must cancel.
        AlarmScheduler.scheduleAlarmOnDate(app, tomorrow, "23:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer();
        assertEquals(View.GONE, main.findViewById(R.id.go_generate_plan).getVisibility());
        click(main.findViewById(R.id.practise_progress_container));
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        answer();

        // A new plan must show its date range joined by " ~ ", 0% progress and 0 actions.
        assertEquals(DateUtils2.formatDate(plan.getStartDate()) + " ~ " + DateUtils2.formatDate(plan.getEndDate()), detail.planDate.getText().toString());
        assertEquals("0%", detail.planProgress.getText().toString());
        assertEquals("0个", detail.totalAction.getText().toString());
        CalendarPickerView month = find(detail.fragment_container, CalendarPickerView.class, new ArrayList<>()).get(0);
        // The month's first decorator maps date strings to icon ids; day 6's date must map to the
        // rest icon, and at least one cell must show an icon.
        CalendarStatusDecorator status = (CalendarStatusDecorator) month.getDecorators().get(0);
        assertEquals(R.drawable.ic_status_rest, (int) status.getStatusIcons().get(plan.getUserExerciseDailyList().get(6).getExerciseDate()));
        assertTrue(statusIcons(month) > 0);

        click(detail.findViewById(R.id.practise_history));
        assertEquals(PractiseRecordActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Terminating after confirmation must remove the plan on the server and locally, cancel
        // the alarm, empty the daily practise table and close the detail screen. The main screen,
        // still alive, shows the generate card again.
        click(detail.findViewById(R.id.btn_terminate));
        clickDialog(R.id.positiveButton);
        answer();
        assertNull(serverPlan());
        assertNull(PractiseRecord.getPractisePlan());
        assertTrue(shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        assertEquals(0, BaseApplication.daoSession.getDailyPractiseDao().loadAll().size());
        assertTrue(detail.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.go_generate_plan).getVisibility());
    }

    @Test
    public void detailIconsShowWhenThePlanInfoAnswersBeforeTheMonthPagesExist() {
        // Here requests run inline, so the plan info arrives during setup(), before the month
        // pages are built; the icons must appear anyway.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        idle();
        assertTrue(statusIcons(find(detail.fragment_container, CalendarPickerView.class, new ArrayList<>()).get(0)) > 0);
    }

    @Test
    public void aFailedTerminationKeepsTheLocalPlan() {
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        answer();
        // With the server plan gone the terminate request fails: a failure toast, the local plan
        // kept and the screen left open.
        TestBackend.server().state().plans.remove(Long.parseLong(user.getId()));
        click(detail.findViewById(R.id.btn_terminate));
        clickDialog(R.id.positiveButton);
        answer();
        assertEquals("计划终止失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(PractiseRecord.getPractisePlan());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void monthArrowsStepThroughMonthsAcrossNewYearAndStopAtTheEnds() {
        FragmentActivity host = Robolectric.buildActivity(PlanIntroActivity.class).setup().get();
        // GregorianCalendar months count from 0, so this spans 20 November 2030 to 10 February
        // 2031: November, December, January and February, four pages.
        Fragment calendar = CalendarPickerFragment.newInstance(new GregorianCalendar(2030, 10, 20).getTime(), new GregorianCalendar(2031, 1, 10).getTime());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        idle();
        ViewPager pager = (ViewPager) calendar.getView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        View left = calendar.getView().findViewById(R.id.iv_left), right = calendar.getView().findViewById(R.id.iv_right);
        // Five taps right from page 0 stop at the last page, 3; five taps left from page 2 stop at
        // 0.
        for (int i = 0; i < 5; i++) click(right);
        assertEquals(3, pager.getCurrentItem());
        click(left);
        assertEquals(2, pager.getCurrentItem());
        for (int i = 0; i < 5; i++) click(left);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void introShowsThePlanAndPaysItsExerciseFund() {
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        // answer() is not called in this test, so no queued request has run; the intro shows the
        // plan name, and the payment gets its ids, without one.
        click(detail.findViewById(R.id.btn_join_fund));
        Intent intro = shadowOf(detail).getNextStartedActivity();
        PlanIntroActivity screen = Robolectric.buildActivity(PlanIntroActivity.class, intro).setup().get();
        assertEquals(plan.getExercisePlanName(), screen.planName.getText().toString());

        click(screen.findViewById(R.id.btn_fund_plan));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(FundPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("EXERCISE_FUND", pay.getStringExtra("ORDER_TYPE"));
        assertEquals(plan.getId(), pay.getStringExtra("ORDER_ID"));
    }

    @Test
    public void todaysPlanIsFetchedOnceThenReadFromTheDatabase() {
        BackendState.PlanDay today = serverPlan().days.get(0);
        TodayPlanActivity screen = Robolectric.buildActivity(TodayPlanActivity.class).setup().get();
        answer();
        assertEquals(4, screen.sectionAdapter.getCount());
        assertEquals("今日动作总数 " + today.totalActionCount + " 个", screen.totalAction.getText().toString());
        // The cast applies before the division, so the minutes are an integer division: 150 gives
        // 2.
        assertEquals((int) today.totalCostTime / 60 + "分钟", screen.timeCost.getText().toString());
        // The fetched day is saved, giving one row in the daily practise table.
        assertEquals(1, BaseApplication.daoSession.getDailyPractiseDao().loadAll().size());
        android.widget.ListView actions = (android.widget.ListView) screen.sectionListView.getChildAt(0).findViewById(R.id.action_list);
        assertEquals(today.userExerciseSectionList.get(0).totalActionCount, actions.getAdapter().getCount());

        // With the server plan removed, a second screen queues no request yet shows the same 4
        // sections and calories, so it reads the day from the database.
        TestBackend.server().state().plans.remove(Long.parseLong(user.getId()));
        TodayPlanActivity again = Robolectric.buildActivity(TodayPlanActivity.class).setup().get();
        assertTrue(requests.isEmpty());
        assertEquals(4, again.sectionAdapter.getCount());
        assertEquals(screen.caloriesCost.getText().toString(), again.caloriesCost.getText().toString());
    }

    /**
     * Builds the leave screen, runs its load, selects the date of the given plan day and taps the
     * button, then idles so the confirmation dialog is up; the dialog is left for the caller to
     * answer.
     */
    private AskForLeaveActivity askFor(int day) {
        AskForLeaveActivity leave = Robolectric.buildActivity(AskForLeaveActivity.class).setup().get();
        answer();
        leave.calendarPickerView.selectDate(DateUtils2.parseDate(plan.getUserExerciseDailyList().get(day).getExerciseDate()));
        click(leave.findViewById(R.id.btn_ask_for_leave));
        idle();
        return leave;
    }

    @Test
    public void leaveIsAskedShownOnTheCalendarAndCancelled() {
        BackendState.PlanDay tomorrow = serverPlan().days.get(1);
        AskForLeaveActivity leave = askFor(1);
        // Confirming marks the server day absent, toasts success and closes the screen.
        clickDialog(R.id.positiveButton);
        answer();
        assertEquals("请假成功。", ShadowToast.getTextOfLatestToast());
        assertTrue(tomorrow.isAbsence);
        assertTrue(leave.isFinishing());

        // On a second visit the day shows the leave icon and the dialog offers to cancel;
        // confirming clears the absence.
        leave = askFor(1);
        assertEquals(R.drawable.ic_status_leave, (int) leave.leaveStatusMap.getStatusIcons().get(tomorrow.exerciseDate));
        assertTrue(dialogMessage().startsWith("取消"));
        clickDialog(R.id.positiveButton);
        answer();
        assertEquals("取消请假成功。", ShadowToast.getTextOfLatestToast());
        assertFalse(tomorrow.isAbsence);
    }

    @Test
    public void leaveForTodayOrARestDayIsRefused() {
        // Days 0 and 6: each attempt must toast failure and leave the server day not absent.
        for (int day : new int[]{0, 6}) {
            askFor(day);
            clickDialog(R.id.positiveButton);
            answer();
            assertEquals("请假失败。", ShadowToast.getTextOfLatestToast());
            assertFalse(serverPlan().days.get(day).isAbsence);
        }
    }
}
