/*
 * Fills one row of the race invite list from a Race and sends its clicks to an
 * InviteActionListener. The constructor binds the row's views, and bind then writes the race's
 * data into them. The race status string decides whether the re-invite button shows, what the
 * status label says and what the day counter shows. The prize amount is emphasized with spans, and
 * up to three rival snapshots fill the photo grid.
 */
package com.jalvelix.healthclub.adapters;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.widget.SnapshotItemListener;
import com.jalvelix.healthclub.widget.SnapshotLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteListAdapter$ViewHolder {
    @InjectView(R.id.invite_item_container)
    LinearLayout itemContainer;
    @InjectView(R.id.race_title)
    TextView raceTitle;
    @InjectView(R.id.btn_reinvite)
    Button btnReinvite;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.race_duration)
    TextView raceDuration;
    @InjectView(R.id.race_status)
    TextView raceStatus;

    @InjectView(R.id.snapshot_container)
    RelativeLayout snapshotContainer;

    @InjectView(R.id.which_day_container)
    LinearLayout whichDayContainer;
    @InjectView(R.id.which_day)
    TextView whichDay;
    @InjectView(R.id.which_day_desc)
    TextView whichDayDesc;
    @InjectView(R.id.wined_money)
    TextView winedMoney;

    @InjectView(R.id.more_photo_link)
    TextView moreLink;

    @InjectView(R.id.photo_container)
    SnapshotLayout photoContainer;

    @InjectView(R.id.race_code)
    TextView raceCode;
    /**
     * Pixel offset of the common margin, read once from resources in the constructor.
     */
    private int margin;


    /**
     * Injection must come first, because the view fields stay null until ButterKnife.inject
     * assigns them from view.
     */
    public InviteListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
        Resources res = view.getResources();
        margin = res.getDimensionPixelOffset(R.dimen.common_margin);
    }
    /**
     * listener must be non-null before any click. The item and the re-invite button report
     * onRaceItemClick, the photo grid and the more link onRaceItemAction.
     */
    public void bind(final Race race, final int position, final InviteActionListener listener) {

        // Each click handler captures this call's race and position, so binding again replaces the
        // handlers with ones for the new race.
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRaceItemClick(race, position);
            }
        });

        raceTitle.setText(String.format("创建时间：%s", DateUtils2.formatDate(race.getCreateTime())));

        // The re-invite button shows only for 30_SPONSOR_READY and 35_WAIT_CHALLENGER_PAY. It
        // reports the same item click as tapping the whole row.
        if ("30_SPONSOR_READY".equals(race.getStatus()) || "35_WAIT_CHALLENGER_PAY".equals(race.getStatus()) ) {
            btnReinvite.setVisibility(View.VISIBLE);
        } else {
            btnReinvite.setVisibility(View.GONE);
        }

        btnReinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRaceItemClick(race, position);
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFaceClick(race, position);
            }
        });

        // With a rival and an empty face URL, any pending load into this view is cancelled and the
        // image is cleared, so an earlier load cannot land afterwards. The name's selected state
        // follows isFemale. Without a rival, the name is blanked and a default face image loads.
        if(race.getRival() != null){
            User rival = race.getRival();
            String faceUrl = rival.getFaceUrl();
            if (StringUtils.isNotEmpty(faceUrl)) {
                Picasso.with(avatar.getContext()).load(faceUrl).into(avatar);
            } else {
                Picasso.with(avatar.getContext()).cancelRequest(avatar);
                avatar.setImageDrawable(null);
            }
            userName.setText(rival.getNickName());
            userName.setSelected(rival.isFemale());
        }else {
            userName.setText("");
            Picasso.with(avatar.getContext()).load("http://203.0.113.10/resource/face.png").into(avatar);
        }

        // %tF prints each date as year-month-day, so the start and end dates must be a date type
        // the formatter accepts.
        raceDuration.setText(String.format("时间：%tF 至 %tF",race.getStartDate(),race.getEndDate()));

        raceCode.setText(String.format("邀请码：%s", race.getInviteCode()));


        // 比赛状态  30_SPONSOR_READY :30 待接受比赛  10_UNDERWAY :10 진행중   40_FINISH :40已结束
        if("30_SPONSOR_READY".equals(race.getStatus()) || "35_WAIT_CHALLENGER_PAY".equals(race.getStatus())){
            // The label stays visible in every branch; only its text and enabled state change. It
            // is enabled only for 20_ALL_READY and 10_UNDERWAY, and the day container is visible
            // only while underway.
            raceStatus.setVisibility(View.VISIBLE);
            raceStatus.setText(R.string.race_status_not_accept);
            raceStatus.setEnabled(false);
            whichDayContainer.setVisibility(View.INVISIBLE);
        }else if("20_ALL_READY".equals(race.getStatus()) ){
            raceStatus.setVisibility(View.VISIBLE);
            raceStatus.setText(R.string.race_status_not_start);
            raceStatus.setEnabled(true);
            whichDayContainer.setVisibility(View.INVISIBLE);
        } else if("10_UNDERWAY".equals(race.getStatus()) ){
            raceStatus.setVisibility(View.VISIBLE);
            raceStatus.setText(R.string.race_status_underway);
            raceStatus.setEnabled(true);
            whichDayContainer.setVisibility(View.VISIBLE);
        }else if("40_FINISH".equals(race.getStatus())){
            raceStatus.setVisibility(View.VISIBLE);
            raceStatus.setText(R.string.race_status_finished);
            raceStatus.setEnabled(false);
            whichDayContainer.setVisibility(View.INVISIBLE);
        }else {
            // Any status not matched above, null included, is shown as overdue.
            raceStatus.setVisibility(View.VISIBLE);
            raceStatus.setText(R.string.race_status_overdue);
            raceStatus.setEnabled(false);
            whichDayContainer.setVisibility(View.INVISIBLE);
        }
        
        // This second pass on the status styles the day counter. Finished races show the finished
        // text centered, and underway races show the current day and the progress. Every other
        // status only sets the container's enabled and selected states.
        if("40_FINISH".equals(race.getStatus())){
            whichDayDesc.setVisibility(View.VISIBLE);
            whichDayContainer.setSelected(false);
            whichDayContainer.setEnabled(false);
            whichDay.setText(R.string.race_status_finished);
            whichDay.setGravity(Gravity.CENTER);
        }else if("10_UNDERWAY".equals(race.getStatus())){
            whichDay.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            whichDayDesc.setVisibility(View.VISIBLE);
            whichDayContainer.setVisibility(View.VISIBLE);
            
            // The number starts at index 1 after one leading character. With currentIndex 7 the
            // span covers 1 to 2, the digit 7; with 12 it covers 1 to 3, so both digits are
            // enlarged.
            String whichDayPlaceHolder = String.format("第%d天",race.getCurrentIndex());
            SpannableString firstPart = new SpannableString(whichDayPlaceHolder);
            // enlarge the day number, which has one or two digits
            int end = race.getCurrentIndex()>9?3:2;
            firstPart.setSpan(new RelativeSizeSpan(1.35f), 1, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            whichDay.setText(firstPart);
            
            // Progress is the current index over the duration, for example 3/21.
            whichDayDesc.setText(String.format("%d/%d",race.getCurrentIndex(),race.getDuration()));
            whichDayContainer.setEnabled(true);
            whichDayContainer.setSelected(true);
        } else {
            whichDayContainer.setEnabled(true);
            whichDayContainer.setSelected(false);
        }

        // winMoneyForString is called three times and must return the same text each time for the
        // span bounds to match. indexOf finds the amount's first occurrence, so for "50" the span
        // runs from 2 to 4 and that part is enlarged 1.2 times and drawn in the primary color.
        String messages = String.format("共赢%s元", race.winMoneyForString());
        SpannableString winMoney = new SpannableString(messages);
        int moneyStart = messages.indexOf(race.winMoneyForString());
        int moneyEnd = moneyStart + race.winMoneyForString().length();
        winMoney.setSpan(new RelativeSizeSpan(1.2f),moneyStart,moneyEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        winMoney.setSpan(new ForegroundColorSpan(winedMoney.getResources().getColor(R.color.primary_color)),moneyStart,moneyEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        winedMoney.setText(winMoney);

        moreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRaceItemAction(race, position);
            }
        });

        // At most three snapshots go to the grid; with five, subList(0, 3) passes a view of the
        // first three. An empty list hides the whole snapshot area.
        if(CollectionUtils.isNotEmpty(race.getRivalSnapshots())){
            snapshotContainer.setVisibility(View.VISIBLE);
            if(race.getRivalSnapshots().size() <= 3) {
                photoContainer.setSnapshots(race.getRivalSnapshots());
            }else {
                List<String> replicas = race.getRivalSnapshots().subList(0,3);
                photoContainer.setSnapshots(replicas);
            }

            // A tap on any photo reports the same action as the more link, whichever photo was
            // tapped.
            photoContainer.setOnItemClickListener(new SnapshotItemListener() {
                @Override
                public void onSnapshotClick(SnapshotLayout layout, ImageView photoItem, String url, int index, int from) {
                    listener.onRaceItemAction(race, position);
                }
            });

        }else {
            snapshotContainer.setVisibility(View.GONE);
        }


    }
}
