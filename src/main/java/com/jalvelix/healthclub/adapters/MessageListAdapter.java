/*
 * Feeds a RecyclerView with chat messages. getItemViewType maps each message's type and sender to
 * a number from 0 to 5, createMessageHolder inflates the matching layout and holder, and
 * bindMessageHolder hands the message at that position to the holder's bind. The message list
 * grows through addMessages and addMessage, each with a matching insert notification. The adapter
 * also holds state the rows share: the avatar URL, the click listener, the current audio animation
 * and the media player that stopPlayingAudio and releasePlayer wind down.
 */
package com.jalvelix.healthclub.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.UserSession;

import java.util.LinkedList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<BaseMessageViewHolder> {
    private MessageClickListener clickListener;
    /**
     * Avatar loaded by every row type except right-side text, which uses the sender's own avatar.
     */
    public String avatarUrl;
    String title = "";
    int itemCount = 0;
    List<ChatMessage> messages = new LinkedList<ChatMessage>();
    /**
     * Set by an audio row bound with its play flag on, so only the most recently bound playing
     * row's animation is tracked.
     */
    AnimationDrawable audioAnimation;
    /**
     * Shared by all audio rows, and playAudio resets it before each new clip.
     */
    MediaPlayer mediaPlayer;
    boolean hasPlayingAudio;
    /** The body (URL) of the clip last played, "" before any. */
    String playingMessage = "";
    int playingPosition;

    public MessageListAdapter(String url) {
        super();
        this.avatarUrl = url;
    }

    @Override
    public BaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder holder, int position) {
        bindMessageHolder(holder, position);
    }

    public BaseMessageViewHolder createMessageHolder(ViewGroup parent, int messageType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseMessageViewHolder vh = null;
        // The cases match the values getItemViewType returns, and any other type leaves vh null.
        switch (messageType) {
            case 0:
                vh =
                        new MessageListAdapter$LinkViewHolder(this,
                                inflater.inflate(R.layout.item_message_link, parent, false));
                break;
            case 1:
                vh =
                        new MessageListAdapter$PictureViewHolder(this,
                                inflater.inflate(R.layout.item_message_image, parent, false));
                break;
            case 2:
                vh =
                        new MessageListAdapter$AudioViewHolder(this,
                                inflater.inflate(R.layout.item_message_audio, parent, false));
                break;
            case 3:
                vh =
                        new MessageListAdapter$LeftTextViewHolder(this,
                                inflater.inflate(R.layout.item_message_left_text, parent, false));
                break;
            case 4:
                vh =
                        new MessageListAdapter$RightTextViewHolder(inflater.inflate(R.layout.item_message_right_text,
                                parent, false));
                break;
            case 5:
                vh =
                        new MessageListAdapter$ReportViewHolder(this,
                                inflater.inflate(R.layout.item_message_repor, parent, false));
                break;
        }
        return vh;
    }

    public void bindMessageHolder(BaseMessageViewHolder holder, int position) {
        // Passes the row position too, so an audio row can write its clip length back through
        // getMessage.
        holder.bind(messages.get(position), clickListener, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public ChatMessage getMessage(int position) {
        return messages.get(position);
    }

    /**
     * An empty list changes nothing. index must lie between 0 and the current size: with 10
     * messages, adding 5 older ones at 0 puts them at 0 to 4, shifts the old rows to 5 to 14, and
     * notifies that inserted range.
     */
    public void addMessages(List<ChatMessage> data, int index) {
        if (!CollectionUtils.isEmpty(data)) {
            itemCount += data.size();
            messages.addAll(index, data);
            notifyItemRangeInserted(index, data.size());
        }
    }

    /**
     * 添加消息
     */
    public void addMessage(ChatMessage message) {
        // The size before adding is the new message's position; with 7 existing messages, the new
        // one goes at 7.
        int size = messages.size();
        messages.add(message);
        notifyItemInserted(size);
    }

    public void setClickListener(MessageClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // RECOMMEND and FEEDBACK both map to link row 0, PICTURE, SOUND and DULE give 1, 2 and 5,
        // and any other type is treated as text.
        if ("RECOMMEND".equals(message.getMessageType())
                || "FEEDBACK".equals(message.getMessageType())) {
            //链接
            return 0;
        } else if ("PICTURE".equals(message.getMessageType())) {
            return 1;
        } else if ("SOUND".equals(message.getMessageType())) {
            //音频
            return 2;
        } else if ("DULE".equals(message.getMessageType())) {
            return 5;
        } else {
            //文本
            if (UserSession.getCurrentUserId().equals(message.getSenderId())) {
                //自己
                return 4;
            }
        }
        // Text from anyone but the current user falls through to the left-side row.
        return 3;
    }

    /** Stops the playing row's animation; the rows are bound again from their messages' play flags. */
    void stopPlayingAudio() {
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
        notifyDataSetChanged();
    }

    public void releasePlayer() {
        // Does nothing when no player was ever assigned. Stop comes before release, and after
        // release the instance cannot play again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

}
