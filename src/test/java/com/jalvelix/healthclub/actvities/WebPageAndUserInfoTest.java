/*
 * Drives the web page screen and the user card through Robolectric with a fresh login from setUp.
 * The web test launches CommonWebActivity from a plain host activity, checks its title and loaded
 * address, then calls the page's "Lottery" bridge from the main thread and from a worker thread.
 * It then checks which links the WebViewClient takes over. A second launch, for an outside
 * address, must get no bridge. The card test starts UserInfoActivity with a user as JSON and
 * checks the shown fields and the avatar row's sizing. The helpers start and next share the
 * application's queue of started activities, so each started screen must be read in launch order.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import static com.jalvelix.healthclub.TestBackend.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen (title, address, the page's "Lottery" bridge, tmall links) and a user's card. */
@RunWith(RobolectricTestRunner.class)
public class WebPageAndUserInfoTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.loginNewUser();
    }

    /**
     * Runs the activity through setup and then drains the main looper, so work the screen posts
     * while starting is done before any assertion.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call takes one intent off the application's started-activity queue, so calls must
     * follow the order of the launches.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aWebPageShowsItsTitleAndAddressAndAnswersThePagesCalls() throws InterruptedException {
        // CommonWebActivity.start needs an activity to launch from; the intent it sends is read
        // back from this host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebActivity.start(host, "http://127.0.0.1/v1/lottery?userId=1", "抽奖");
        CommonWebActivity web = start(CommonWebActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("抽奖", web.getSupportActionBar().getTitle());
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("http://127.0.0.1/v1/lottery?userId=1", page.getLastLoadedUrl());

        // The bridge object registered under the name "Lottery" is called directly, as the page's
        // script would call it.
        WebJsInterface bridge = (WebJsInterface) page.getJavascriptInterface("Lottery");
        // joinPlan opens CashCouponActivity with the back-home button text as its BTN_TEXT extra.
        bridge.joinPlan();
        Intent coupon = next();
        assertEquals(CashCouponActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(app.getString(R.string.btn_back_home), coupon.getStringExtra("BTN_TEXT"));

        weChatAnswers(web);
        // the page calls in on the bridge's own thread
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // An exception in another thread would not fail the test, so it is kept in failure and
        // checked once the thread has joined.
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.share("http://127.0.0.1/share", "我中奖了", "快来抽奖");
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        // Work the bridge posted to the main thread only runs once the looper is drained, so the
        // share state is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure.get());
        // shareMode is static, so its value of 1 after share outlives this activity.
        assertEquals(1, CommonWebActivity.shareMode);
        assertEquals("我中奖了", ((ShareTag) web.webView.getTag()).title);
        web.onContextItemSelected(new RoboMenuItem(R.id.share_to_timeline));
        // After the timeline item is chosen, weChatAnswers for this screen must hold exactly one
        // entry.
        assertEquals(1, weChatAnswers(web).size());

        WebViewClient client = page.getWebViewClient();
        // A custom-scheme link is taken over: true is returned and an ACTION_VIEW intent with the
        // same address is started, while an http address returns false and stays in the web view.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tmall://page/detail?id=7"));
        Intent tmall = next();
        assertEquals(Intent.ACTION_VIEW, tmall.getAction());
        assertEquals("tmall://page/detail?id=7", tmall.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "http://127.0.0.1/v1/other"));

        // a page from elsewhere, such as a chat message's link, gets no bridge
        CommonWebActivity.start(host, "http://pages.elsewhere.org/offer", "链接");
        CommonWebActivity other = start(CommonWebActivity.class, shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(other.webView).getJavascriptInterface("Lottery"));
    }

    @Test
    public void aUserCardShowsTheUserItIsGiven() {
        // The birth year is counted back 30 years from the current year, so the expected age of 30
        // holds in any year the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String json = "{\"nickName\":\"小红\",\"sex\":\"F\",\"sign\":\"每天进步一点\",\"birthday\":\"" + (year - 30) + "-05-01 00:00:00\"}";
        UserInfoActivity info = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra(AppConstants.USER, json));
        View root = info.getWindow().getDecorView();
        assertEquals("小红", ((TextView) root.findViewById(R.id.name)).getText().toString());
        assertEquals("30岁", ((TextView) root.findViewById(R.id.age)).getText().toString());
        assertEquals("每天进步一点", ((TextView) root.findViewById(R.id.sign)).getText().toString());

        // Firing the pre-draw pass makes the avatar row fill in its children once its width is
        // known.
        info.llUserAvatar.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(6, info.llUserAvatar.getChildCount());
        // Each of the six avatars gets an equal share of the width after the margins, in integer
        // division: a measured width of 720 and a margin of 10 give (720 - 60) / 6 = 110.
        assertEquals((info.llUserAvatar.getMeasuredWidth() - 6 * info.margin) / 6, info.llUserAvatar.getChildAt(0).getLayoutParams().width);
    }
}
