/*
 * Shows chat messages in a list using five row layouts. getItemViewType sorts each message by its
 * type string and its sender. createView inflates the matching layout, createViewHolder builds the
 * matching holder, and bindItem passes the message to that holder's bind. Because all three use
 * the same position-to-type rule, a row's layout and holder agree whenever they are asked about
 * the same position.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.UserSession;

/**
 * Adapter used for showing the chat messages in each chat.
 */
public class ChatListAdapter extends BaseListAdapter<ChatMessage, MessageHolder> {

    /**
     * Indexed by the VIEW_* constants, so the order must stay link, image, audio, left text, right
     * text; for example, VIEW_AUDIO is 2 and selects item_message_audio.
     */
    private static final int[] layoutIds = {
        R.layout.item_message_link,
        R.layout.item_message_image,
        R.layout.item_message_audio,
        R.layout.item_message_left_text,
        R.layout.item_message_right_text,
    };

    protected ChatListAdapter() {
        super(null);
    }

    /**
     * The list recycles rows by type, so this must equal the number of values getItemViewType can
     * return, which is five.
     */
    @Override
    public int getViewTypeCount() {
        return layoutIds.length;
    }


    @Override
    public int getItemViewType(int i) {
        // RECOMMEND and FEEDBACK map to link rows, PICTURE to picture rows and SOUND to audio
        // rows; any other type, including null, goes on to the sender check. For example, a
        // FEEDBACK message gets 0, which selects item_message_link and a LinkViewHolder.
        ChatMessage message = getItem(i);
        if ("RECOMMEND".equals(message.getMessageType())
                || "FEEDBACK".equals(message.getMessageType())) {
            return VIEW_LINK;
        }
        if ("PICTURE".equals(message.getMessageType())) {
            return VIEW_PICTURE;
        }
        if ("SOUND".equals(message.getMessageType())) {
            return VIEW_AUDIO;
        }
        // A text message goes on the right when the current user's id equals the sender id.
        // Otherwise it goes on the left.
        if (UserSession.getCurrentUserId().equals(message.getSenderId())) {
            return VIEW_RIGHT_TEXT;
        } else {
            return VIEW_LEFT_TEXT;
        }
    }

    @Override
    public View createView(Context context, int i, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // attachToRoot is false, so the parent supplies only layout parameters and the list adds
        // the returned row itself.
        return LayoutInflater.from(context).inflate(layoutIds[type], viewGroup, false);
    }

    @Override
    public void bindItem(Context context, MessageHolder holder, ChatMessage item, int position) {
        if (holder != null) {
            holder.bind(item);
        }
    }

    @Override
    public MessageHolder createViewHolder(View convertView, int position) {
        MessageHolder viewHolder = null;
        // Each value getItemViewType returns has its own case; any other value would leave the
        // holder null, and bindItem skips a null holder.
        switch (getItemViewType(position)) {
            case VIEW_LINK:
                viewHolder = new ChatListAdapter$LinkViewHolder(convertView);
                break;
            case VIEW_PICTURE:
                viewHolder = new ChatListAdapter$PictureViewHolder(convertView);
                break;
            case VIEW_AUDIO:
                viewHolder = new ChatListAdapter$AudioViewHolder(convertView);
                break;
            case VIEW_LEFT_TEXT:
                viewHolder = new ChatListAdapter$LeftTextViewHolder(convertView);
                break;
            case VIEW_RIGHT_TEXT:
                viewHolder = new ChatListAdapter$RightTextViewHolder(convertView);
                break;
        }
        return viewHolder;
    }

    /**
     * Row type ids that also serve as indexes into layoutIds, so they must run from 0 to
     * layoutIds.length - 1 with no gaps.
     */
    private static final int VIEW_LINK = 0;
    private static final int VIEW_PICTURE = 1;
    private static final int VIEW_AUDIO = 2;
    private static final int VIEW_LEFT_TEXT = 3;
    private static final int VIEW_RIGHT_TEXT = 4;
}
