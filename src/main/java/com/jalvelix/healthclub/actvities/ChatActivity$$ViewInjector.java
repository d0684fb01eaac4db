/*
 * ChatActivity's four view fields are matched to the layout by id, and each found view is cast to
 * its field type. The send button is looked up once and used both for its field and for
 * SendMessageClickListener. A missing id makes findRequiredView throw with the quoted description.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class ChatActivity$$ViewInjector<T extends ChatActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.refreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.messageRecycler = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.message_recycler, "field 'messageRecycler'"), R.id.message_recycler, "field 'messageRecycler'");
        target.messageInput = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.message_input, "field 'messageInput'"), R.id.message_input, "field 'messageInput'");
        view = (View)finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendMessage'");
        target.btnSend = (Button)finder.castView(view, R.id.btn_send, "field 'btnSend'");
        view.setOnClickListener(new SendMessageClickListener(this, target));
    }

    /**
     * Only the field references are cleared; the send button keeps its click listener.
     */
    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.messageRecycler = null;
        target.messageInput = null;
        target.btnSend = null;
    }
}
