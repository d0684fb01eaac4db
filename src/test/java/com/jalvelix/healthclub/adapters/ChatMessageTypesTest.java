/*
 * Checks that the chat's message list picks a row type for each message type and that tapping a
 * row opens the matching screen. setUp logs in, adds a counselor and five messages to the shared
 * backend state, then starts ChatActivity for that counselor and keeps its RecyclerView adapter.
 * The helper row creates and binds a view holder by hand for one position, so clicks and texts can
 * be checked without a layout pass. The audio test gives the clip a known length through
 * ShadowMediaPlayer, then drives play, a second tap and completion.
 */
package com.jalvelix.healthclub.adapters;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.actvities.ChatActivity;
import com.jalvelix.healthclub.actvities.CommonWebActivity;
import com.jalvelix.healthclub.actvities.PhotoPreviewActivity;
import com.jalvelix.healthclub.actvities.ReportInfoActivity;
import com.jalvelix.healthclub.model.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's rows by message type: picture, link, audio (played) and nudge report, and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageTypesTest {
    private Application app;
    private MessageListAdapter adapter;
    private RecyclerView recycler;

    /**
     * Takes the message id from the shared state's counter, so ids stay unique across tests that
     * share that state. The sender and counselor are both the given id.
     */
    private static BackendState.Message line(String counselorId, String type, String text) {
        BackendState.Message m = new BackendState.Message();
        m.id = String.valueOf(TestBackend.server().state().nextId());
        m.senderId = counselorId;
        m.counselorId = counselorId;
        m.messageType = type;
        m.message = text;
        return m;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The logged-in user's id is parsed to a long because the backend keeps messages per user
        // under that key.
        long userId = Long.parseLong(TestBackend.loginOnWifi().getId());
        BackendState state = TestBackend.server().state();
        BackendState.Counselor counselor = new BackendState.Counselor();
        // Prefixing the next counter value gives each run its own counselor, so earlier tests'
        // counselors don't mix in.
        counselor.id = "c" + state.nextId();
        state.counselors.add(counselor);
        List<BackendState.Message> lines = new ArrayList<>();
        lines.add(line(counselor.id, "PICTURE", "http://img.example/p.png"));
        BackendState.Message link = line(counselor.id, "RECOMMEND", "推荐一篇文章");
        link.linkTitle = "平板支撑";
        link.linkUrl = "http://web.example/k1";
        lines.add(link);
        lines.add(line(counselor.id, "SOUND", "http://audio.example/a.amr"));
        // The nudge's linkUrl "77" comes back as the reportUrl extra once its row is tapped.
        BackendState.Message nudge = line("2001", "DULE", "督乐一下");
        nudge.linkUrl = "77";
        nudge.counselorId = null; // a nudge (race area) shows in any chat
        lines.add(nudge);
        lines.add(line(counselor.id, "TEXT", "加油"));
        // The messages must be in place before ChatActivity starts, because the chat loads them
        // while starting.
        state.messages.put(userId, lines);

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatActivity.start(host, counselor.id, "顾问", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Drains the pending work so the message fetch has filled the adapter before it is read.
        idle();
        recycler = (RecyclerView) chat.findViewById(R.id.message_recycler);
        adapter = (MessageListAdapter) recycler.getAdapter();
    }

    /**
     * Does what the RecyclerView would do for a visible row: creates a holder for the position's
     * view type and binds that message into it.
     */
    private BaseMessageViewHolder row(int position) {
        BaseMessageViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachTypeHasItsRowAndItsTapOpensItsScreen() {
        // Positions follow the insertion order, giving PICTURE 1, RECOMMEND 0, SOUND 2, DULE 5 and
        // TEXT 3 as view types.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(5, adapter.getItemViewType(3));
        assertEquals(3, adapter.getItemViewType(4));

        ((MessageListAdapter$PictureViewHolder) row(0)).messageImage.performClick();
        Intent picture = next();
        assertEquals(PhotoPreviewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://img.example/p.png", picture.getStringExtra("url"));

        MessageListAdapter$LinkViewHolder link = (MessageListAdapter$LinkViewHolder) row(1);
        assertEquals("平板支撑", link.linkText.getText().toString());
        // The link row shows linkTitle, and a tap passes linkUrl and linkTitle to
        // CommonWebActivity as URL and TITLE.
        link.linkText.performClick();
        Intent web = next();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://web.example/k1", web.getStringExtra("URL"));
        assertEquals("平板支撑", web.getStringExtra("TITLE"));

        ((MessageListAdapter$ReportViewHolder) row(3)).linkText.performClick();
        Intent report = next();
        assertEquals(ReportInfoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("77", report.getStringExtra("reportUrl"));

        assertEquals("加油", ((MessageListAdapter$LeftTextViewHolder) row(4)).messageText.getText().toString());
    }

    @Test
    public void anAudioRowPlaysItsClipAndShowsItsLengthThenStops() {
        String clip = "http://audio.example/a.amr";
        // Gives the clip a duration of 5400 ms and a preparation delay of 0, so the player
        // prepares at once and knows its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(5400, 0));
        MessageListAdapter$AudioViewHolder audio = (MessageListAdapter$AudioViewHolder) row(2);
        audio.llAudio.performClick();
        idle();
        assertTrue(adapter.mediaPlayer.isPlaying());
        ChatMessage message = adapter.getMessage(2);
        assertTrue(message.isPlay());
        // A length of 5400 ms is shown as 5', both on the row and in the message's stored audio
        // length.
        assertEquals("5'", audio.audioDuration.getText().toString());
        assertEquals("5'", message.getAudioLength());
        // playingMessage holds the address of the clip now playing.
        assertEquals(clip, adapter.playingMessage);

        // a second tap on the playing clip does not start it again
        audio.llAudio.performClick();
        assertTrue(adapter.mediaPlayer.isPlaying());

        // Firing completion clears the message's play flag. A freshly bound row still shows the
        // stored length.
        shadowOf(adapter.mediaPlayer).invokeCompletionListener();
        assertFalse(message.isPlay());
        assertEquals("5'", ((MessageListAdapter$AudioViewHolder) row(2)).audioDuration.getText().toString());
    }
}
