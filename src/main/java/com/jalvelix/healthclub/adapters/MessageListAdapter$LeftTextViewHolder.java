/*
 * Shows a text message on the left side of the chat: the adapter's shared avatar URL, the
 * message's time when present, and its body.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListAdapter$LeftTextViewHolder
  extends BaseMessageViewHolder
{
  /**
   * Kept only to read avatarUrl, which every left-side row shares.
   */
  final MessageListAdapter adapter;
  @InjectView(R.id.avatar)
  CircleImageView avatar;
  @InjectView(R.id.message_text)
  TextView messageText;
  @InjectView(R.id.time)
  TextView time;
  
  public MessageListAdapter$LeftTextViewHolder(MessageListAdapter adapter, View view)
  {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
  
  @Override
  public void bind(ChatMessage message, MessageClickListener clickListener, int position)
  {
    if (StringUtils.isNotEmpty(this.adapter.avatarUrl)) {
      Picasso.with(this.avatar.getContext()).load(this.adapter.avatarUrl).noFade().into(this.avatar);
    }
    // A row reused from a timed message would keep its old time unless it is hidden here, so both
    // branches set visibility (0 shows the view, 8 removes it from the layout).
    if (message.getTime() != null)
    {
      this.time.setVisibility(0);
      this.time.setText(message.getTime());
    }
    else
    {
      this.time.setVisibility(8);
    }
    this.messageText.setText(message.getMessage());
  }
}
