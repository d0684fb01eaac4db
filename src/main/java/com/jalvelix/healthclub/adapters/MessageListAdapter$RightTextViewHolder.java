/*
 * Shows a text message on the right side, the row used for messages whose sender is the current
 * user. Its avatar comes from the message itself, not from the adapter.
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

public class MessageListAdapter$RightTextViewHolder
  extends BaseMessageViewHolder
{
  @InjectView(R.id.avatar)
  CircleImageView avatar;
  @InjectView(R.id.message_text)
  TextView messageText;
  @InjectView(R.id.time)
  TextView time;
  
  /**
   * Takes no adapter because it reads nothing shared from it.
   */
  public MessageListAdapter$RightTextViewHolder(View view)
  {
    super(view);
    ButterKnife.inject(this, view);
  }
  
  @Override
  public void bind(ChatMessage message, MessageClickListener clickListener, int position)
  {
    this.messageText.setText(message.getMessage());
    if (StringUtils.isNotEmpty(message.getSenderAvatar())) {
      Picasso.with(this.avatar.getContext()).load(message.getSenderAvatar()).noFade().into(this.avatar);
    }
    if (message.getTime() != null)
    {
      this.time.setVisibility(0);
      this.time.setText(message.getTime());
      // The early return skips the hide step below, which runs only for rows without a time.
      return;
    }
    this.time.setVisibility(8);
  }
}
