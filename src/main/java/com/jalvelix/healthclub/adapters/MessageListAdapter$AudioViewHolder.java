package com.jalvelix.healthclub.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

/**
 * Row for SOUND messages. Playback goes through the adapter's single shared MediaPlayer.
 */
public class MessageListAdapter$AudioViewHolder
  extends BaseMessageViewHolder
{
  final MessageListAdapter adapter;
  @InjectView(R.id.avatar)
  CircleImageView avatar;
  @InjectView(R.id.audio_duration)
  TextView audioDuration;
  @InjectView(R.id.ll_audio)
  LinearLayout llAudio;
  @InjectView(R.id.ll_content)
  LinearLayout llContent;
  @InjectView(R.id.iv_audio_duration)
  ImageView ivAudioDuration;
  ImageView placeholderIcon = null;
  @InjectView(R.id.time)
  TextView time;
  
  public MessageListAdapter$AudioViewHolder(MessageListAdapter adapter, View view)
  {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
  
  @Override
  public void bind(ChatMessage message, MessageClickListener clickListener, int position)
  {
    // A null length shows as empty text.
    if (StringUtils.isNotEmpty(this.adapter.avatarUrl))
    {
      Picasso.with(this.avatar.getContext()).load(this.adapter.avatarUrl).noFade().into(this.avatar);
    }
    this.audioDuration.setText(message.getAudioLength() == null ? "" : message.getAudioLength());
    if (message.getTime() != null)
    {
      // 0 is View.VISIBLE and 8 is View.GONE, so a null time removes the label from the layout.
      this.time.setVisibility(0);
      this.time.setText(message.getTime());
    }
    else
    {
      this.time.setVisibility(8);
    }
    if (!message.isPlay())
    {
      this.ivAudioDuration.setImageResource(R.drawable.message_audio_selecor);
    }
    else
    {
      // The drawable set here must be an AnimationDrawable, or the cast fails.
      this.ivAudioDuration.setImageResource(R.drawable.animation_audio);
      this.adapter.audioAnimation = ((AnimationDrawable)this.ivAudioDuration.getDrawable());
      this.adapter.audioAnimation.start();
    }
    // A new listener is made on each bind so it carries this row's current message and position.
    this.llAudio.setOnClickListener(new AudioClickListener(this, message, position));
  }
  
  /**
   * Player calls must run in this order. reset returns the shared player to idle so a new source
   * can be set, and prepareAsync returns at once; the clip starts once the source is ready. The
   * duration is in milliseconds, so 5400 ms shows as 5'. It is written back to the message so a
   * rebound row keeps it. Errors are printed and the old text stays.
   */
  void playAudio(String path, final int index)
  {
    try
    {
      this.adapter.mediaPlayer.reset();
      this.adapter.mediaPlayer.setDataSource(path);
      this.adapter.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
      {
        public void onPrepared(MediaPlayer mp)
        {
          mp.start();
          int audioLength = mp.getDuration() / 1000;
          audioDuration.setText(audioLength + "'");
          adapter.getMessage(index).setAudioLength(audioLength + "'");
        }
      });
      this.adapter.mediaPlayer.prepareAsync();
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (IllegalStateException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
