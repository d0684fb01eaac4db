/*
 * Tests the knowledge list inside the discovery tab against articles added to the shared backend
 * state. setUp logs in, adds 25 articles whose titles share a word unique to this run, opens
 * MainActivity and the discovery tab, and digs KnowledgeFragment out of DiscoveryFragment's child
 * fragments. The search test pages the results in blocks of twenty, hits the end and then empties
 * the list with a search that matches nothing. The tap test opens an article and checks that its
 * id is stored as read and its title turns gray. tearDown takes this run's articles out again.
 */
package com.jalvelix.healthclub.fragments;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.actvities.CommonWebActivity;
import com.jalvelix.healthclub.actvities.MainActivity;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery's knowledge list: search, paging, and a tapped article opened and shown as read. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {
    private Application app;
    private User user;
    private KnowledgeFragment knowledge;
    private String word;

    /**
     * Returns the first fragment of the given type in the manager and fails the test if there is
     * none.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        user = TestBackend.loginOnWifi();
        BackendState state = TestBackend.server().state();
        // Adding the next counter value makes the word unique per run, so a search matches only
        // this run's 25 articles.
        word = "深蹲" + state.nextId();
        for (int i = 0; i < 25; i++) {
            BackendState.Knowledge k = new BackendState.Knowledge();
            k.id = "k" + state.nextId();
            k.title = word + "第" + i + "课";
            k.subTitle = "练腿";
            state.knowledge.add(k);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The knowledge list lives in a child fragment of the discovery tab, so the tab is opened
        // before it is looked up.
        main.findViewById(R.id.discovery).performClick();
        idle();
        knowledge = fragment(fragment(main.getSupportFragmentManager(), DiscoveryFragment.class).getChildFragmentManager(), KnowledgeFragment.class);
    }

    /** The stand-in lives as long as the JVM: the articles go again, so later tests see its list as it was. */
    @After
    public void tearDown() {
        TestBackend.server().state().knowledge.removeIf(k -> k.title.startsWith(word));
    }

    @Test
    public void aSearchShowsMatchingArticlesInPagesOfTwenty() {
        knowledge.searchInput.setText(word);
        knowledge.getView().findViewById(R.id.btn_search).performClick();
        idle();
        // The first page holds 20 of the 25 matches, starting with article 0.
        assertEquals(20, knowledge.adapter.getCount());
        assertEquals(word + "第0课", knowledge.adapter.getItem(0).getTitle());

        // Pulling from the bottom appends the next page: 20 + 5 = 25, the last being article 24.
        knowledge.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, knowledge.adapter.getCount());
        assertEquals(word + "第24课", knowledge.adapter.getItem(24).getTitle());

        // With nothing left the count stays 25 and the no-more-data toast is shown.
        knowledge.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, knowledge.adapter.getCount());
        assertEquals(app.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

        knowledge.searchInput.setText("没有这样的文章");
        // Pulling from the top reloads from the first page with the new text, so a word nothing
        // matches leaves 0 rows.
        knowledge.onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();
        assertEquals(0, knowledge.adapter.getCount());
    }

    @Test
    public void aTappedArticleOpensItsPageAndIsShownAsRead() {
        knowledge.searchInput.setText(word);
        knowledge.performSearch();
        idle();
        KnowledgeItem first = knowledge.adapter.getItem(0);
        // Clicking position 0 with a null view is enough to run the list's item click handler.
        knowledge.knowledgeListView.performItemClick(null, 0, 0);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("userId=" + user.getId() + "&knowledgeId=" + first.getId()));
        // Read flags map each opened article's id to that same id.
        assertEquals(first.getId(), UserSession.getReadFlags().get(first.getId()));

        int gray = app.getResources().getColor(R.color.color_gray_86);
        // With no view to reuse, getView builds each row anew. The read row's title is gray, the
        // unread one keeps the question title color.
        View read = knowledge.adapter.getView(0, null, knowledge.knowledgeListView);
        assertEquals(gray, ((TextView) read.findViewById(R.id.knowledge_title)).getCurrentTextColor());
        View unread = knowledge.adapter.getView(1, null, knowledge.knowledgeListView);
        assertEquals(app.getResources().getColor(R.color.question_title_color), ((TextView) unread.findViewById(R.id.knowledge_title)).getCurrentTextColor());
    }
}
