/*
 * Tests the counselor detail page and the chat through a logged-in user on WiFi whose plan points
 * at a counselor inserted straight into BackendState. The tests change server state directly, such
 * as history and like counts, and read it back. That checks both what the screens show and what
 * reached the server. Incoming chat lines are simulated by broadcasting a JPush notification
 * intent. The unread count lives in SharedPreferences under AppConstants.MESSAGE_COUNT and is
 * zeroed in setUp.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendState;
import cn.jpush.android.api.JPushInterface;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's counselor card: the counselor's page with likes, and the chat with the counselor. */
@RunWith(RobolectricTestRunner.class)
public class CounselorChatTest {
    private Application app;
    private User user;
    /**
     * The object stored in BackendState, so changes the server makes to it, such as likeCount, are
     * visible here without another request.
     */
    private BackendState.Counselor counselor;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // loginOnWifi makes the app's AsyncTasks run inline, so most results are in place after a
        // single idle().
        user = TestBackend.loginOnWifi();
        counselor = new BackendState.Counselor();
        // The "c" prefix plus the server's next id keeps the counselor id unique within the shared
        // server.
        counselor.id = "c" + state().nextId();
        counselor.counselorName = "王顾问";
        counselor.job = "营养师";
        counselor.sex = "F";
        counselor.likeCount = 5;
        Calendar employed = Calendar.getInstance();
        employed.add(Calendar.YEAR, -3);
        // Hiring the counselor three years back is what makes the detail page show three years of
        // practice.
        counselor.employDate = employed.getTime();
        state().counselors.add(counselor);
        TestBackend.savePlan();
        // savePlan makes the plan through the real endpoint, and the counselor is then attached
        // directly. This lets getGeneralInfo and the chat resolve to this counselor.
        state().plans.get(userId()).counselorId = counselor.id;
        // commit() writes synchronously, so the unread count starts at 0 for the push test's
        // 0-then-1 checks.
        app.getSharedPreferences("com.jalvelix.healthclub", Context.MODE_PRIVATE).edit().putInt(AppConstants.MESSAGE_COUNT, 0).commit();
    }

    private static BackendState state() {
        return TestBackend.server().state();
    }

    private long userId() {
        return Long.parseLong(user.getId());
    }

    /** The screen a call opens, made from an activity as the app's callers make it. */
    private Intent opened(java.util.function.Consumer<Context> call) {
        // The static start methods need a real Context. A bare activity supplies one, and the
        // intent it was asked to start is read back from its shadow.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        call.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private BackendState.Message line(String text, long ago) {
        BackendState.Message m = new BackendState.Message();
        m.id = String.valueOf(state().nextId());
        // Both ids are the counselor's, so the line counts as sent by the counselor; ago is in
        // milliseconds before now.
        m.senderId = counselor.id;
        m.counselorId = counselor.id;
        m.messageType = "TEXT";
        m.message = text;
        m.sendTime = new Date(System.currentTimeMillis() - ago);
        return m;
    }

    /** Home's adviser card opens the chat with the counselor of the user's plan. */
    private ActivityController<ChatActivity> openChat() {
        Intent intent = opened(c -> ChatActivity.start(c, counselor.id, counselor.counselorName, ""));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The idle lets the first page of history, fetched on open, reach the adapter.
        idle();
        return controller;
    }

    /** Home's adviser avatar stores the day's summary (getGeneralInfo) and opens the counselor's page. */
    private CounselorDetailActivity openCounselor() throws Exception {
        // Calls getGeneralInfo as the home screen would and stores the result where
        // CounselorDetailActivity reads its counselor.
        UserSession.setCounselor(RetrofitClient.getMainApi().getGeneralInfo().execute().body().getData());
        CounselorDetailActivity detail = Robolectric.buildActivity(CounselorDetailActivity.class, opened(CounselorDetailActivity::start)).setup().get();
        idle();
        return detail;
    }

    @Test
    public void theCounselorPageShowsTheCardAndLikesAndUnlikes() throws Exception {
        CounselorDetailActivity detail = openCounselor();
        View root = detail.getWindow().getDecorView();
        assertEquals("王顾问", text(root, R.id.name));
        assertEquals("营养师   |   从业：3年", text(root, R.id.year));
        assertEquals("5", text(root, R.id.praise_count));
        // Before the first like, praised is 1; after a successful like it is 0, and a later visit
        // also reports 0.
        assertEquals(1, detail.praised);
        assertTrue(detail.llPraise.isEnabled());

        detail.llPraise.performClick();
        idle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(root, R.id.praise_count));
        // The server incremented the shared Counselor object, so the page's 6 matches the state.
        assertEquals(6, counselor.likeCount);
        assertEquals(0, detail.praised);
        // the next visit shows the counselor as liked
        assertEquals(0, openCounselor().praised);

        // A second tap on the same page removes the like, bringing both the page and the state
        // back to 5.
        detail.llPraise.performClick();
        idle();
        assertEquals("取消点赞成功.", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(root, R.id.praise_count));
        assertEquals(5, counselor.likeCount);
    }

    @Test
    public void theChatShowsItsHistoryInPagesLabelledByTime() {
        List<BackendState.Message> lines = new ArrayList<>();
        long day = 24L * 3600 * 1000;
        for (int i = 0; i < 21; i++) {
            // Old line i was sent 500 days ago minus i minutes, so later indices are newer.
            // Together with the three recent lines that makes 24 lines.
            lines.add(line("旧消息" + i, 500 * day - i * 60000L));
        }
        BackendState.Message yesterday = line("昨天的", day);
        lines.add(yesterday);
        lines.add(line("五分钟前的", 5 * 60000L + 1000));
        lines.add(line("刚发的", 10000));
        state().messages.put(userId(), lines);

        ChatActivity chat = openChat().get();
        assertEquals(20, chat.adapter.getItemCount());
        assertEquals(20, chat.pageIndex);
        assertEquals("刚发的", chat.adapter.getMessage(19).getMessage());
        // The labels depend on age. Ten seconds old gets the "just now" label, five minutes and
        // one second gets the five-minutes label, one day gets the yesterday label with HH:mm, and
        // the old lines get a full date and time.
        assertEquals("刚刚", chat.adapter.getMessage(19).getTime());
        assertEquals("5分钟前", chat.adapter.getMessage(18).getTime());
        assertEquals(new SimpleDateFormat("昨天HH:mm", Locale.CHINA).format(yesterday.sendTime), chat.adapter.getMessage(17).getTime());
        assertTrue(chat.adapter.getMessage(0).getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("旧消息4", chat.adapter.getMessage(0).getMessage());

        chat.onRefresh();
        idle();
        // Pulling to refresh loads the remaining four old lines (0 to 3) in front, giving 24 with
        // the newest still last.
        assertEquals(24, chat.adapter.getItemCount());
        assertEquals("旧消息0", chat.adapter.getMessage(0).getMessage());
        assertEquals("刚发的", chat.adapter.getMessage(23).getMessage());
        assertFalse(chat.refreshLayout.isRefreshing());

        chat.onRefresh();
        idle();
        // With the history exhausted, a further refresh adds nothing and the count stays 24.
        assertEquals(24, chat.adapter.getItemCount());
    }

    @Test
    public void aTextIsSentByTheButtonAndTheSendKeyButNotWhenEmpty() {
        ChatActivity chat = openChat().get();
        assertEquals(0, chat.adapter.getItemCount());

        chat.messageInput.setText("今天练完了");
        chat.btnSend.performClick();
        idle();
        List<BackendState.Message> lines = state().messages.get(userId());
        assertEquals(1, lines.size());
        assertEquals("今天练完了", lines.get(0).message);
        assertEquals(counselor.id, lines.get(0).counselorId);
        assertEquals(1, chat.adapter.getItemCount());
        assertEquals("今天练完了", chat.adapter.getMessage(0).getMessage());
        // View type 4 is the user's own text; the pushed counselor line in the push test gets type
        // 3.
        assertEquals(4, chat.adapter.getItemViewType(0));
        assertEquals("", chat.messageInput.getText().toString());
        assertTrue(chat.btnSend.isEnabled());

        // Whitespace-only input is not sent, so the server's list stays at one line.
        chat.messageInput.setText("   ");
        chat.btnSend.performClick();
        idle();
        assertEquals(1, lines.size());

        chat.messageInput.setText("明天见");
        // The keyboard's send action goes through the same sending path as the button.
        chat.messageInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(2, lines.size());
        assertEquals("明天见", chat.adapter.getMessage(1).getMessage());
    }

    private void push(String message) {
        // The category must be the app's package for the app's receiver to get the broadcast. The
        // extra carries the JSON the receiver reads, with notificationType "message".
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"notificationType\":\"message\",\"message\":\"" + message + "\"}");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3);
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void aPushedMessageAppearsInTheOpenChatAndCountsAsUnreadWhenTheChatIsClosed() {
        ActivityController<ChatActivity> controller = openChat();
        ChatActivity chat = controller.get();
        push("记得喝水");
        assertEquals(1, chat.adapter.getItemCount());
        assertEquals("记得喝水", chat.adapter.getMessage(0).getMessage());
        assertEquals(3, chat.adapter.getItemViewType(0));
        // With the chat open, the pushed line goes straight into the conversation and the unread
        // count stays 0.
        assertEquals(0, app.getSharedPreferences("com.jalvelix.healthclub", Context.MODE_PRIVATE).getInt(AppConstants.MESSAGE_COUNT, -1));

        // Destroying the chat means the next push has no open conversation, so it raises the
        // unread count to 1.
        controller.pause().stop().destroy();
        push("早点休息");
        assertEquals(1, app.getSharedPreferences("com.jalvelix.healthclub", Context.MODE_PRIVATE).getInt(AppConstants.MESSAGE_COUNT, -1));
    }
}
