/*
 * Drives the health-test list and report screens under Robolectric against the backend state in
 * TestBackend.server(), which the tests write and the screens' requests read. Before every test a
 * user logs in. takeTests stores that user's tests in the state, and openList starts the list as a
 * caller would and waits for its first load. The checks cover the empty-list link, pages of 20
 * rows, swipe-to-delete, and which suggestion page the report shows before and after it is
 * recreated.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.fragments.CommonWebFragment;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.model.User;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me → health tests: the paged list, the link to the test when there is none, removing a row, and a report's six tabs. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReportTest {
    private Application app;
    private User user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The returned user's id is the key takeTests stores under and the value the expected web
        // URL ends with.
        user = TestBackend.loginOnWifi();
    }

    private InspectionReportListActivity openList() {
        // A blank host activity acts as the caller for start(), so the intent start() builds can
        // be taken from the host's shadow and used to build the list screen itself.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        InspectionReportListActivity.start(host);
        InspectionReportListActivity list = Robolectric.buildActivity(InspectionReportListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }

    /** The user's tests as the stand-in keeps them, oldest first; scores 60, 61 ... */
    private void takeTests(int count) {
        // Must run before openList, because the list reads the stored tests when it loads; for
        // count 25 the scores run from 60 to 84, and the last one stored (84) is the newest.
        BackendState state = TestBackend.server().state();
        List<BackendState.HealthTest> tests = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BackendState.HealthTest t = new BackendState.HealthTest();
            t.id = String.valueOf(state.nextId());
            t.totalScore = 60 + i;
            tests.add(t);
        }
        state.healthTests.put(Long.parseLong(user.getId()), tests);
    }

    @Test
    public void theListShowsTheNewestTestsInPagesAndAnEmptyListLinksToTheTest() {
        InspectionReportListActivity empty = openList();
        TextView hint = (TextView) empty.findViewById(R.id.tv_no_context);
        assertEquals(View.VISIBLE, hint.getVisibility());
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(hint);
        Intent test = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getStringExtra("URL").endsWith("game/healthTest?userId=" + user.getId()));

        takeTests(25);
        InspectionReportListActivity list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_context).getVisibility());
        // The first page holds 20 of the 25 tests, newest first, so item 0 scores 60 + 24 = 84.
        assertEquals(20, list.adapter.getCount());
        assertEquals(84, list.adapter.getItem(0).getTotalScore());
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("负贵指数84分", ((TextView) row.findViewById(R.id.scores)).getText().toString());

        // A bottom pull appends the remaining five (scores 64 down to 60), giving 25 rows with 60
        // last.
        list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, list.adapter.getCount());
        assertEquals(60, list.adapter.getItem(24).getTotalScore());

        // A top pull reloads the first page and replaces the rows instead of adding to them, so
        // the count falls back to 20.
        list.onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();
        assertEquals(20, list.adapter.getCount());
    }

    /**
     * Sends one single-pointer event at (x, y) with equal down and event times, returns it to the
     * MotionEvent pool once dispatched, and idles so that work posted by the gesture runs before
     * the next step.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    @Test
    public void aRowSwipedLeftShowsDeleteWhichRemovesIt() {
        takeTests(3);
        InspectionReportListActivity list = openList();
        // Measured and laid out by hand at 480 by 800 so the rows exist as children with real
        // positions; without a layout pass getChildAt(0) would return null.
        list.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.listView.layout(0, 0, 480, 800);
        View first = list.listView.getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        // A leftward drag from x 400 through 250 to 100, 300 px in all, at the first row's
        // vertical centre; while the drag is under way the refresh layout must be disabled.
        touch(list.listView, MotionEvent.ACTION_DOWN, 400, y);
        touch(list.listView, MotionEvent.ACTION_MOVE, 250, y);
        assertTrue(!list.refreshLayout.isEnabled());
        touch(list.listView, MotionEvent.ACTION_UP, 100, y);
        View delete = ((ViewGroup) list.listView.getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals("删除", ((TextView) delete).getText().toString());

        // takeTests(3) gave 62, 61, 60, newest first. Deleting row 0 removes 62, which leaves two
        // rows headed by 61 and the refresh layout enabled again.
        delete.performClick();
        idle();
        assertEquals(2, list.adapter.getCount());
        assertEquals(61, list.adapter.getItem(0).getTotalScore());
        assertTrue(list.refreshLayout.isEnabled());
    }

    @Test
    public void aReportShowsSixSuggestionTabsOfWebPages() {
        takeTests(1);
        InspectionReportListActivity list = openList();
        InspectionReport report = list.adapter.getItem(0);
        // A click at position 0 with a null view starts InspectionReportActivity; the intent is
        // built through an ActivityController so the same screen can be recreated later.
        list.listView.performItemClick(null, 0, 0);
        ActivityController<InspectionReportActivity> controller = Robolectric.buildActivity(InspectionReportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        InspectionReportActivity page = controller.get();
        idle();
        assertEquals(6, page.mViewPager.getAdapter().getCount());
        assertEquals(report.getId(), page.healthTest.getId());

        // The meal button must switch to page index 3, whose web fragment loads the URL with
        // suggestionType=4 for this report.
        page.findViewById(R.id.meal).performClick();
        idle();
        assertEquals(3, page.mViewPager.getCurrentItem());
        assertTrue(shownPage(page), shownPage(page).endsWith("suggestionType=4&healthTestId=" + report.getId()));

        // made again by the system, as after a rotation, the screen shows the same tab's page
        controller.recreate();
        idle();
        assertTrue(shownPage(controller.get()), shownPage(controller.get()).endsWith("suggestionType=4&healthTestId=" + report.getId()));
    }

    /**
     * Returns the URL last loaded by the WebView of the CommonWebFragment whose user-visible hint
     * is set. If several have it set, the last in the fragment manager's list wins, and null comes
     * back when none does.
     */
    private static String shownPage(InspectionReportActivity page) {
        String shown = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonWebFragment && f.getUserVisibleHint()) {
                shown = shadowOf((WebView) f.getView()).getLastLoadedUrl();
            }
        }
        return shown;
    }
}
