/*
 * Shows a report message: the adapter's avatar, the time when present, the body text, and a link
 * view whose taps go to ReportClickListener with the holder, the adapter's listener and the
 * message.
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

public class MessageListAdapter$ReportViewHolder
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
  
  public MessageListAdapter$ReportViewHolder(MessageListAdapter adapter, View view)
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
    // Unlike the link row, neither the label's text nor its icon is set here. The listener is
    // replaced on each bind so that it carries the row's current message.
    this.linkText.setOnClickListener(new ReportClickListener(this, clickListener, message));
  }
}
