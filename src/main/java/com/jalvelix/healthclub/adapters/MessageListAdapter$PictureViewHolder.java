/*
 * Shows a picture message: the adapter's avatar, the time when present, and an image whose source
 * is the message body, with taps passed to PictureClickListener.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListAdapter$PictureViewHolder
  extends BaseMessageViewHolder
{
  final MessageListAdapter adapter;
  @InjectView(R.id.avatar)
  CircleImageView avatar;
  @InjectView(R.id.message_image)
  ImageView messageImage;
  @InjectView(R.id.time)
  TextView time;
  
  public MessageListAdapter$PictureViewHolder(MessageListAdapter adapter, View view)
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
    // Both branches set visibility, so a recycled row never keeps a previous message's time.
    if (message.getTime() != null)
    {
      this.time.setVisibility(0);
      this.time.setText(message.getTime());
    }
    else
    {
      this.time.setVisibility(8);
    }
    // The message body is used as the image location for Picasso, and noFade drops the fade-in so
    // a recycled row swaps images without animating.
    Picasso.with(this.messageImage.getContext()).load(message.getMessage()).noFade().into(this.messageImage);
    this.messageImage.setOnClickListener(new PictureClickListener(this, clickListener, message));
  }
}
