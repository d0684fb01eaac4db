/*
 * Shows a link message with the adapter's avatar, the time when present, the body text and a link
 * label whose icon depends on the message type. Tapping the label passes the holder, the adapter's
 * listener and the message to LinkClickListener.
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

public class MessageListAdapter$LinkViewHolder
  extends BaseMessageViewHolder
{
  final MessageListAdapter adapter;
  @InjectView(R.id.avatar)
  CircleImageView avatar;
  @InjectView(R.id.link)
  TextView linkText;
  @InjectView(R.id.message_text)
  TextView messageText;
  @InjectView(R.id.time)
  TextView time;
  
  public MessageListAdapter$LinkViewHolder(MessageListAdapter adapter, View view)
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
    // The check asks whether the type is a suffix of "FEEDBACK": type FEEDBACK picks the feedback
    // icon and RECOMMEND the recommend icon. These two are the only types the adapter sends to
    // this holder.
    int resId = "FEEDBACK".endsWith(message.getMessageType()) ? R.drawable.ic_blue_feedback : R.drawable.ic_blue_recommend;
    // The icon sits on the left, and 0 for the other three sides means no drawable there.
    this.linkText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    this.linkText.setText(message.getLinkTitle());
    this.linkText.setOnClickListener(new LinkClickListener(this, clickListener, message));
  }
}
