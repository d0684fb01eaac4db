/*
 * onCreate reads the counselor id, name and avatar extras, then wires the adapter, pull-to-refresh
 * and the keyboard send action. It registers on the shared bus and loads the first page. The first
 * load and every refresh go through loadMessages with the current pageIndex, and
 * ChatMessagesCallback handles the replies, while sending goes through ChatSendCallback. The bus
 * registration lasts from onCreate to onDestroy, so pushed messages arrive even while the screen
 * is paused.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.MessageClickListener;
import com.jalvelix.healthclub.adapters.MessageListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.MessageWrapper;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

import butterknife.ButterKnife;

/**
 * Chat with the user's counselor: history in pages of 20 (pull down for older ones), a text box
 * that sends on the button or the keyboard's send key, and chat messages pushed while it is open.
 */
public class ChatActivity extends BaseActivity implements MessageClickListener, SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout refreshLayout;
    RecyclerView messageRecycler;
    EditText messageInput;
    Button btnSend;
    MessageListAdapter adapter;
    /** Row offset of the next (older) page. */
    int pageIndex;
    /**
     * Both loading and sending use this id, so it must be set before loadMessages runs.
     */
    String counselorId;

    public static void start(Context context, String counselorId, String name, String avatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("COUNSELOR_ID", counselorId);
        intent.putExtra("NAME", name);
        intent.putExtra("AVATAR", avatar);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        counselorId = getIntent().getStringExtra("COUNSELOR_ID");
        setTitle(getIntent().getStringExtra("NAME"));
        adapter = new MessageListAdapter(getIntent().getStringExtra("AVATAR"));
        adapter.setClickListener(this);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        messageRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        messageInput.setOnEditorActionListener(new EditorActionListener(this));
        BusProvider.getBus().register(this);
        loadMessages();
    }

    void loadMessages() {
        // The request asks for 20 rows starting at offset pageIndex. Nothing in this class changes
        // pageIndex.
        new ChatMessagesCallback(this, this).execute(RetrofitClient.getMainApi().getMessages(pageIndex, 20, counselorId));
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    public void sendMessage(View view) {
        String text = messageInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is ignored, so no request is sent.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // The button is disabled before the request so a second tap can't send again; nothing in
        // this class enables it.
        btnSend.setEnabled(false);
        new ChatSendCallback(this, this).execute(RetrofitClient.getMainApi().sendMessage(counselorId, text));
    }

    /** A chat message pushed while the chat is open (MyReceiver); it is not counted as unread. */
    @Subscribe
    public void onMessageEvent(MessageWrapper event) {
        adapter.addMessage(event.getMessage());
        // The list scrolls toward its end after the add, so the new message comes into view.
        messageRecycler.smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global DEFAULT_FLAG is true from this screen's onResume until its onPause.
        AppConstants.DEFAULT_FLAG = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppConstants.DEFAULT_FLAG = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate, and the adapter's player is
        // released last.
        BusProvider.getBus().unregister(this);
        adapter.releasePlayer();
    }

    /** A nudge report message. */
    @Override
    public void onMessageClick(View view, String url, ChatMessage msg) {
        ReportInfoActivity.start(this, msg, url);
    }

    /** A picture message: its body is the picture's URL. */
    @Override
    public void onTextClick(View view, String msg) {
        PhotoPreviewActivity.start(this, msg);
    }

    @Override
    public void onLinkClick(View view, String linkTitle, String url) {
        CommonWebActivity.start(this, url, linkTitle);
    }
}
