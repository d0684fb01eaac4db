/*
 * Checks the practise level, credit, statistics-history and practise-record screens for a newly
 * logged-in user, seeding past plans and credits straight into the backend state before each
 * screen is built. AsyncTask work runs inline on the calling thread, so idle() only has
 * main-looper work left to flush. The paged screens must show 20 rows, append the rest on a bottom
 * pull and toast when nothing more is left; the credit log also resets to 20 on a top pull.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Level, credits, statistics and practice record against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LevelCreditRecordTest {
    private User user;
    private BackendState state;
    /**
     * Numeric form of the user's id, the key for pastPlans and for addCredits.
     */
    private long id;

    @Before
    public void setUp() throws Exception {
        // Runnable::run as the executor makes each AsyncTask's background work run synchronously
        // on whichever thread executes it, instead of on a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        user = TestBackend.loginNewUser();
        state = TestBackend.server().state();
        id = Long.parseLong(user.getId());
    }

    /** A past plan of the user with the given number of completed days. */
    private BackendState.Plan pastPlan(String name, int doneDays) {
        BackendState.Plan plan = new BackendState.Plan();
        // Plan ids are "p" plus nextId so they stay distinct; day ids add the index, as in "p7-0",
        // "p7-1".
        plan.id = "p" + state.nextId();
        plan.exercisePlanName = name;
        plan.startDate = new Date();
        plan.endDate = new Date();
        for (int i = 0; i < doneDays; i++) {
            BackendState.PlanDay day = new BackendState.PlanDay();
            day.id = plan.id + "-" + i;
            // Fixed dates: doneDays 12 gives 2020-01-10 through 2020-01-21.
            day.exerciseDate = "2020-01-" + (10 + i);
            day.isComplete = true;
            plan.days.add(day);
        }
        // Creates the user's list on first use, so repeated calls append plans in call order.
        state.pastPlans.computeIfAbsent(id, k -> new ArrayList<>()).add(plan);
        return plan;
    }

    @Test
    public void levelShowsTheRankReachedAndTheDaysToTheNext() {
        // 12 completed days with 18 to go puts the next level, Lv.3, at 12 + 18 = 30 completed
        // days; the level table lists 7 levels.
        pastPlan("第一期", 12);
        PractiseLevelActivity screen = Robolectric.buildActivity(PractiseLevelActivity.class).setup().get();
        idle();
        assertEquals("12天", ((TextView) screen.findViewById(R.id.practise_days)).getText().toString());
        assertEquals("18天", ((TextView) screen.findViewById(R.id.upgrade_desc)).getText().toString());
        assertEquals("距离Lv.3", ((TextView) screen.findViewById(R.id.tv_level_distance_next)).getText().toString());
        assertEquals(7, ((ListView) screen.findViewById(R.id.level_list)).getAdapter().getCount());
    }

    @Test
    public void creditsShowTheTotalAndPageTheLog() {
        // 25 entries of 2 credits each: the total shown is 25 × 2 = 50, and the log needs two
        // pages.
        for (int i = 1; i <= 25; i++) state.addCredits(id, 2, "完成第" + i + "天锻炼", "EXERCISE");
        PractiseCreditActivity screen = Robolectric.buildActivity(PractiseCreditActivity.class).setup().get();
        idle();
        assertEquals("50", ((TextView) screen.findViewById(R.id.practise_credit)).getText().toString());
        assertEquals(20, screen.creditAdapter.getCount());
        // a row's month header names its month
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月",
                ((TextView) screen.creditAdapter.getHeaderView(0, null, screen.creditList)).getText().toString());

        // The second page holds the last 5 entries, 25 in all; a third pull finds none, toasts and
        // leaves the count unchanged.
        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, screen.creditAdapter.getCount());
        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(25, screen.creditAdapter.getCount());

        screen.onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();
        assertEquals(20, screen.creditAdapter.getCount());
    }

    @Test
    public void statisticsOpensItsHistoryPage() {
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The history menu item opens a web page keyed by the user id, with its title passed in
        // the TITLE extra.
        shadowOf(screen).clickMenuItem(R.id.action_history);
        android.content.Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("v1/user/fitness?userId=" + id));
        assertEquals("历史数据", web.getStringExtra("TITLE"));
    }

    @Test
    public void practiseRecordShowsTheSummaryAndPagesExpiredPlans() {
        // Statistics come from UserSession instead of a request; totalCostTime 150 must show as 3
        // minutes, so 150 / 60 = 2.5 is rounded up rather than truncated to 2.
        UserSession.setUserStatistics(GsonUtils.fromJson3(
                "{\"totalExerciseDays\":12,\"totalExerciseActions\":96,\"totalCostTime\":150,\"totalCostCalorie\":321}", ExerciseStats.class));
        // 22 one-day plans are stored oldest first; the history lists them newest first, so "第22期"
        // heads page one and the second page adds the last 2.
        for (int i = 1; i <= 22; i++) pastPlan("第" + i + "期", 1);
        PractiseRecordActivity screen = Robolectric.buildActivity(PractiseRecordActivity.class).setup().get();
        idle();
        assertEquals("你已经坚持12天", ((TextView) screen.findViewById(R.id.practise_record_title)).getText().toString());
        assertEquals("96个", ((TextView) screen.findViewById(R.id.total_action)).getText().toString());
        assertEquals("3分钟", ((TextView) screen.findViewById(R.id.total_cost)).getText().toString());
        assertEquals("321千卡", ((TextView) screen.findViewById(R.id.total_calories)).getText().toString());
        assertEquals(20, screen.historyAdapter.getCount());
        assertEquals("第22期", screen.historyAdapter.getItem(0).getExercisePlanName());

        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(22, screen.historyAdapter.getCount());
        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
