/*
 * Settings screen with two switches and a cache-clearing action. onCreate sets each switch from
 * the stored UserSession value and then attaches its listener. Cache clearing runs a
 * ClearCacheTask, either from the click handler or from the static helper used by other
 * activities.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchView;

public class VideoSettingActivity extends BaseActivity {

    @InjectView(R.id.is_clean)
    SwitchView isClean;

    @InjectView(R.id.is_download)
    SwitchView isDownload;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_stting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);

        isClean.setOpened(UserSession.isCleanEnabled());
        isClean.setOnStateChangedListener(new SoundSwitchListener(this));

        isDownload.setOpened(UserSession.isDownloadEnabled());
        isDownload.setOnStateChangedListener(new DownloadSwitchListener(this));
    }


    /**
     * Opens this screen from the given activity, with no extras.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, VideoSettingActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.clear_cache)
    public void clearCache() {
        new ClearCacheTask(this).execute();
    }

    /**
     * Lets any BaseActivity start the same cache clearing without opening this screen.
     */
    public static void clearCacheTask(BaseActivity activity) {
        new ClearCacheTask(activity).execute();
    }
}
