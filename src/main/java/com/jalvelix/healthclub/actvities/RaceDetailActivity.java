/*
 * Shows one race passed in as JSON: its date range with duration, a status text, the sponsor, a
 * second participant and the invite code. Who fills the second slot depends on the viewer: the
 * sponsor sees the rival, and anyone else sees themselves. The code can be copied to the clipboard
 * or sent through the system share chooser, and the rules open in a web page.
 */
package com.jalvelix.healthclub.actvities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One race: dates, status, the sponsor and the challenger (whoever looks), the invite code (copy, invite a friend) and the rules page.
 */
public class RaceDetailActivity extends BaseActivity {
    TextView raceDate;
    TextView raceStatus;
    CircleImageView sponsorAvatar;
    TextView sponsorName;
    CircleImageView rivalAvatar;
    TextView rivalName;
    TextView inviteCode;
    Race race;

    public static void start(Context context, Race race) {
        Intent intent = new Intent(context, RaceDetailActivity.class);
        // start and onCreate agree on the "RACE" extra holding the race as JSON through GsonUtils.
        intent.putExtra("RACE", GsonUtils.toJson2(race));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_race_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        race = GsonUtils.fromJson3(getIntent().getStringExtra("RACE"), Race.class);
        // For a 7-day race, the text is the two Chinese-formatted dates joined by " - ", followed
        // by （7天）.
        raceDate.setText(String.format("%s - %s（%d天）", DateUtils2.formatChineseDate(race.getStartDate()),
                DateUtils2.formatChineseDate(race.getEndDate()), race.getDuration()));
        raceStatus.setText(statusText(race.getStatus()));
        showUser(race.getSponsor(), sponsorAvatar, sponsorName);
        // equals is called on the current user's id, so a null sponsor id counts as a view by
        // someone other than the sponsor.
        boolean sponsorLooks = UserSession.getCurrentUserId().equals(race.getSponsorId());
        showUser(sponsorLooks ? race.getRival() : UserSession.getCurrentUser(), rivalAvatar, rivalName);
        inviteCode.setText(race.getInviteCode());
    }

    /**
     * Maps a status code to a string resource. CREATE and WAIT_PAY both count as not yet accepted,
     * and any other status, null included, falls through to overdue.
     */
    static int statusText(String status) {
        if (Race.STATUS_CREATE.equals(status) || Race.STATUS_WAIT_PAY.equals(status)) {
            return R.string.race_status_not_accept;
        } else if (Race.STATUS_READY.equals(status)) {
            return R.string.race_status_not_start;
        } else if (Race.STATUS_UNDERWAY.equals(status)) {
            return R.string.race_status_underway;
        } else if (Race.STATUS_FINISH.equals(status)) {
            return R.string.race_status_finished;
        }
        return R.string.race_status_overdue;
    }

    /**
     * A null user shows the no-rival text and leaves the avatar as the layout has it; an empty
     * face URL also keeps the current avatar.
     */
    void showUser(User user, CircleImageView avatar, TextView name) {
        if (user == null) {
            name.setText(R.string.race_no_rival);
            return;
        }
        name.setText(user.getNickName());
        if (StringUtils.isNotEmpty(user.getFaceUrl())) {
            Picasso.with(this).load(user.getFaceUrl()).noFade().into(avatar);
        }
    }

    public void raceDesc() {
        CommonWebActivity.start(this, "http://api.fitness.example/v1/user/raceQa", "合练基金常见问题");
    }

    public void copyInviteCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard entry is labelled "inviteCode" and holds just the code.
        clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", race.getInviteCode()));
        Toast.makeText(this, "邀请码已复制", Toast.LENGTH_SHORT).show();
    }

    public void inviteFriend(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Sent as plain text through a chooser, so any app that accepts shared text can carry the
        // invite, which includes the duration and the code.
        intent.putExtra(Intent.EXTRA_TEXT, String.format("我发起了%d天的合练，邀请码：%s，快来一起锻炼吧！", race.getDuration(), race.getInviteCode()));
        startActivity(Intent.createChooser(intent, "邀请好友"));
    }
}
