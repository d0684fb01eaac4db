/*
 * Shows an invitation to join a race and lets the user accept it. onCreate reads the race JSON,
 * the invite code and an optional user from the intent, attaches that user as sponsor and fills
 * the header through showRace. The join button sends the invite code to the server through an
 * OrderCallback, and onActivityResult handles a successful outcome by closing this screen, posting
 * an EmptyMarker on the bus and opening InvitePaySuccessActivity with the paid amount.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.EmptyMarker;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Call;

public class InviteStatementActivity extends BaseActivity {

    @InjectView(R.id.avatar)
    CircleImageView avatar;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.tv_constellation)
    TextView constellation;

    @InjectView(R.id.level)
    ImageView level;

    /**
     * Taken from the INVITECODE extra in onCreate and sent unchanged by joinInvite.
     */
    String inviteCode;

    @InjectView(R.id.tv_data)
    TextView data;
    @InjectView(R.id.tv_continue_time)
    TextView continueTime;
    @InjectView(R.id.race_desc)
    TextView raceDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_statement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        // Views must be bound before raceDesc is styled below and before showRace writes to the
        // fields.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        String raceJson = getIntent().getStringExtra("RACE");
        inviteCode = getIntent().getStringExtra("INVITECODE");
        String user = getIntent().getStringExtra(AppConstants.EXTRA_USER);
        raceDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        raceDesc.getPaint().setAntiAlias(true);//抗锯齿
        // Without a RACE extra nothing is filled in, but the join button still sends whatever
        // invite code was passed.
        if (raceJson != null) {
            Race race = GsonUtils.fromJson3(raceJson, Race.class);
            User mUser = GsonUtils.fromJson3(user, User.class);
            // A user from the intent that parses to non-null replaces the sponsor carried in the
            // race JSON.
            if (mUser != null) {
                race.setSponsor(mUser);
            }
            showRace(race);
        }
    }

    /**
     * Both branches write the date range and duration; only a race with a sponsor also gets the
     * sponsor's avatar, name, zodiac sign, gender icon and rank image, otherwise the name is
     * cleared and a fixed default avatar is loaded.
     */
    public void showRace(Race race) {
        if (race.getSponsor() != null) {
            User user = race.getSponsor();
            String faceUrl = user.getFaceUrl();
            // An empty face URL leaves the avatar as it was instead of asking Picasso to load it.
            if (StringUtils.isNotEmpty(faceUrl)) {
                Picasso.with(avatar.getContext()).load(faceUrl).into(avatar);
            }

            name.setText(user.getNickName());
            // The name's selected state is set for female sponsors and cleared otherwise.
            name.setSelected(user.isFemale());
            constellation.setText(PractiseResources.getZodiacSign(user.getBirthday()));
            constellation.setCompoundDrawables(null, null, PractiseResources.getGenderIcon(this,
                    user.getSex()), null);
            level.setImageResource(PractiseResources.getLevelDrawable(user.getRank()));
            // Renders as start-end with each date passed through DateUtils2.formatChineseDate, and
            // the duration is followed by the character for days, e.g. 30 becomes 30天.
            data.setText(String.format("%s-%s",
                    DateUtils2.formatChineseDate(race.getStartDate()),//将时间处理
                    DateUtils2.formatChineseDate(race.getEndDate())));
            continueTime.setText(race.getDuration() + "天");
        }else {
            data.setText(String.format("%s-%s",
                    DateUtils2.formatChineseDate(race.getStartDate()),//将时间处理
                    DateUtils2.formatChineseDate(race.getEndDate())));
            continueTime.setText(race.getDuration() + "天");
            name.setText("");
            Picasso.with(avatar.getContext()).load("http://203.0.113.10/resource/face.png").into(avatar);
        }
    }
    @OnClick(R.id.btn_join)
    public void joinInvite() {
        requestInvite(inviteCode);
    }
    @OnClick(R.id.race_desc)
    public void raceDesc() {
        CommonWebActivity.start(this,"http://api.fitness.example/v1/user/raceQa", "合练基金常见问题");
    }
    /**
     * Builds the joinInvite call for the given code and passes it to a new OrderCallback's
     * execute, with this activity passed twice and a loading message.
     */
    private void requestInvite(String inviteCode) {
        Call<ApiResponse<Race>> call = RetrofitClient.getSettingsApi().joinInvite(inviteCode);
        OrderCallback callback = new OrderCallback(InviteStatementActivity.this, this, "加载中...");
        callback.execute(call);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; other codes and cancelled results are
        // ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // finish only marks the activity to close, so the lines below still run: the
                    // money extra (0.0 if absent) is read, an EmptyMarker is posted on the bus,
                    // and the success screen opens with type join.
                    setResult(RESULT_OK);
                    finish();
                    double money = data.getDoubleExtra("money", 0.0f);
                    BusProvider.getBus().post(new EmptyMarker());
                    InvitePaySuccessActivity.start(InviteStatementActivity.this, "join", money);
                }
                break;
        }
    }
}
