/*
 * Shows a report about a chat message. start packs the message as JSON and a report URL into the
 * intent. When the message extra is present, onCreate reads the URL and fetches the report through
 * RetrofitClient, handing the call to ReportInfoTask. The know button finishes the screen. A
 * MediaPlayer field is checked in onPause, onResume and onDestroy, so playback stops on pause and
 * the player is released at the end.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.model.RaceArbitration;
import com.jalvelix.healthclub.util.GsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Call;

public class ReportInfoActivity extends BaseActivity {

    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.tv_message)
    TextView message;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.red_point)
    ImageView redPoint;
    MediaPlayer mediaPlayer;
    AnimationDrawable animationDrawable;
    String reportUrl;
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        // The message extra is only tested for presence here; without it the URL is never read and
        // no request is made.
        if (getIntent().getStringExtra("message") != null) {
            // The message view stays disabled until onResume finds a player.
            message.setEnabled(false);
            reportUrl = getIntent().getStringExtra("reportUrl");
            initStatusBarHelper();
        }
    }

    public static void start(Context context, ChatMessage msginfo, String reportUrl) {
        Intent intent = new Intent(context, ReportInfoActivity.class);
        intent.putExtra("message", GsonUtils.toJson2(msginfo));
        intent.putExtra("reportUrl", reportUrl);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_know)
    public void know() {
        finish();
    }

    @Override
    protected void onPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mediaPlayer != null) {
            message.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Nulling after release keeps the onPause and onResume checks from touching a released
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    public void initStatusBarHelper(){
        // reportUrl must already be set when this runs, as onCreate does just before calling it.
        Call<ApiResponse<RaceArbitration>> call = RetrofitClient.getSettingsApi().getRaceInformant(reportUrl);
        new ReportInfoTask(this, this).execute(call);
    }
}
