/*
 * Shows a text message sent by the current user: bind writes the message text, then loads the
 * logged-in user's face picture into the avatar. ChatListAdapter picks this holder when the
 * message's sender id equals the current user's id.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Right side message viewholder
 */
public class ChatListAdapter$RightTextViewHolder implements MessageHolder {
    /* package */ @InjectView(R.id.avatar) CircleImageView avatar;
    /* package */ @InjectView(R.id.message_text) TextView messageText;

    public ChatListAdapter$RightTextViewHolder(View itemView) {
        ButterKnife.inject(ChatListAdapter$RightTextViewHolder.this, itemView);
    }

    @Override
    public void bind(ChatMessage message) {
        messageText.setText(message.getMessage());
        // The avatar comes from the session user, not from the message, because every row on this
        // side belongs to the current user.
        User user = UserSession.getCurrentUser();
        // Loading is skipped when no user is logged in or the face URL is empty, so Picasso is
        // never handed a missing address.
        if (user != null && StringUtils.isNotEmpty(user.getFaceUrl())) {
            // noFade shows the loaded image without Picasso's fade-in, and into ties the request
            // to this avatar view.
            Picasso.with(avatar.getContext()).load(user.getFaceUrl()).noFade().into(avatar);
        }
    }
}
