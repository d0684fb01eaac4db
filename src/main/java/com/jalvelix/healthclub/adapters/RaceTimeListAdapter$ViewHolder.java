/*
 * Holds the views of one race row and fills them from a Race. bind writes the invitation code, a
 * date range and a duration whose number is colored and enlarged, then attaches a join listener
 * carrying the race and its position. The color is read through the adapter's static activity, so
 * the adapter must exist before any bind.
 */
package com.jalvelix.healthclub.adapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.util.DateUtils2;

public class RaceTimeListAdapter$ViewHolder {
    @InjectView(R.id.adviser_avatar)
    ImageView image;

    @InjectView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    @InjectView(R.id.tv_data)
    TextView tvData;

    @InjectView(R.id.tv_continue_time)
    TextView tvContinueTime;

    @InjectView(R.id.btn_join)
    TextView btnJoin;

    public RaceTimeListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bind(Race race, int position, RaceJoinHandler joinHandler) {
        tvInvitationCode.setText(String.format("邀请码：%s", race.getInviteCode()));

        // The span range covers every character but the trailing "天". Example: a duration of 30 gives
        // "30天", and "30" is colored and enlarged by 1.5x while "天" stays plain.
        SpannableString spannableString = new SpannableString(String.format("%d天", race.getDuration()));

        ForegroundColorSpan span = new ForegroundColorSpan(RaceTimeListAdapter.activity.getResources().getColor(R.color.primary_color));
        spannableString.setSpan(span, 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(sizeSpan, 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both dates go through DateUtils2.formatChineseDate and are joined with " - " into a
        // single start-to-end line.
        String raceTime = DateUtils2.formatChineseDate(race.getStartDate()) + " - " + DateUtils2.formatChineseDate(race.getEndDate());
        tvData.setText(raceTime);
        tvContinueTime.setText(spannableString);

        // A new listener is created on each bind, so a recycled row carries the current race,
        // position and handler rather than those of an earlier row.
        btnJoin.setOnClickListener(new RaceJoinClickListener(this, joinHandler, race, position));
    }
}
