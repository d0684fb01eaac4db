/*
 * Settings screen whose rows open other screens. weixinBind, feedback, aboutApp and videoSetting
 * each start one activity, logout asks for confirmation in a dialog, and checkUpgrade sends a
 * version check through UpgradeCheckCallback. onResume and weixinBind test the same condition, a
 * non-empty mobile on the current user, so the bind row's label and icon match where a tap leads.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.VersionInfo;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import retrofit.Call;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.weixin_bind)
    TextView bind;
    @InjectView(R.id.iv_bind)
    ImageView iv_bind;
   public static void start(Context context) {
       Intent intent = new Intent(context, SettingActivity.class);
       context.startActivity(intent);
   }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);

    }
    @OnClick(R.id.rl_bind)
    public void weixinBind(){
        // Assumes a current user exists. A user with a null or empty mobile is sent to bind a
        // mobile first; otherwise the tap opens WXBindActivity.
        User u = UserSession.getCurrentUser();
        if (u.getMobile() != null && !u.getMobile().isEmpty()) {
            WXBindActivity.start(this);
        } else {
            RegisterActivity.startBindMobile(this);
        }
    }

    @OnClick(R.id.feedback)
    public void feedback(){
        FeedBackActivity.start(this);
    }

    @OnClick(R.id.about_app)
    public void aboutApp(){
        AboutAppActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Doing this in onResume rather than onCreate updates the row each time the screen
        // returns, for example after a mobile was bound in a screen opened from here.
        final User u = UserSession.getCurrentUser();
        Log.i("test", "bin" + u.getMobile());
        if (u.getMobile() != null && !u.getMobile().isEmpty()) {
            bind.setText("微信绑定");
            iv_bind.setImageResource(R.drawable.ic_weixin_bind);
        } else {
            bind.setText("手机号绑定");
            iv_bind.setImageResource(R.drawable.ic_bind_phone);
        }
    }

    @OnClick(R.id.video_setting)
    public void videoSetting(){
        VideoSettingActivity.start(this);
    }

    @OnClick(R.id.btn_logout)
    public void logout(){
        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        // Confirm and cancel are handled by SettingLogoutListener and
        // SettingDialogDismissListener, each given this activity, so nothing happens until one of
        // them is pressed.
        builder.setTitle("提示").setMessage("你确定要退出当前账号吗？")
                .setPositiveButton("确定", new SettingLogoutListener(this))
                .setNegativeButton("取消", new SettingDialogDismissListener(this)).create().show();
    }

    @OnClick(R.id.update_app)
    public void checkUpgrade() {
        Call<ApiResponse<VersionInfo>> call = RetrofitClient.getPlanApi().checkAndroidVersion();
        new UpgradeCheckCallback(this).execute(call);
    }
}
