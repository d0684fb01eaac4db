/*
 * Shows the signed-in user's profile summary (avatar, name, age with gender icon, VIP badge,
 * wallet balance, credits, rank and last update) and sends taps on its items to other activities.
 * refreshUserInfo fills the views from UserSession's current user. It runs once after the views
 * are bound and again whenever an ItemWrapper event arrives on the bus. onResume asks the main API
 * for user info through SettingInfoCallback. The fragment stays on the bus from attach to detach,
 * so a PositionValue event can also toggle the red dot.
 */
package com.jalvelix.healthclub.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.InspectionReportListActivity;
import com.jalvelix.healthclub.actvities.PractiseCreditActivity;
import com.jalvelix.healthclub.actvities.PractiseLevelActivity;
import com.jalvelix.healthclub.actvities.PractiseTimeActivity;
import com.jalvelix.healthclub.actvities.ProfileActivity;
import com.jalvelix.healthclub.actvities.QrCodeActivity;
import com.jalvelix.healthclub.actvities.SettingActivity;
import com.jalvelix.healthclub.actvities.StatisticsActivity;
import com.jalvelix.healthclub.actvities.UploadSnapshotActivity;
import com.jalvelix.healthclub.actvities.WalletActivity;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.event.PositionValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Call;

public class SettingFragment extends BaseFragment {

    @InjectView(R.id.avatar)
    CircleImageView avatar;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.age)
    TextView age;

    @InjectView(R.id.is_vip)
    ImageView isVip;

    //现金
    @InjectView(R.id.label_money)
    TextView money;

    @InjectView(R.id.label_score)
    TextView score;

    @InjectView(R.id.label_level)
    TextView level;


    @InjectView(R.id.red_point)
    View redpoint;

    @InjectView(R.id.update_date)
    TextView updateDate;

    @InjectView(R.id.iv_setting)
    ImageView ivSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_setting, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // Pushes the settings icon down by the status bar height; the cast assumes the icon's
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ivSetting.getLayoutParams();
        layoutParams.setMargins(0, this.getStatusBarHeight(), 0, 0);

        // Fills the views from the cached user at once, before onResume starts the network
        // request.
        refreshUserInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so the bus keeps no reference to a detached
        // fragment.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusProvider.getBus().unregister(this);
    }

    final void refreshUserInfo() {
        User currentUser = UserSession.getCurrentUser();
        // With no current user nothing changes, so the views keep their layout defaults.
        if (null != currentUser) {
            // The avatar is loaded only for a non-empty face URL, and the default drawable shows
            // while it loads.
            if (StringUtils.isNotEmpty(currentUser.getFaceUrl())) {
                Picasso.with(activity)
                        .load(currentUser.getFaceUrl()).placeholder(R.drawable.default_user_avatar).noFade().into(avatar);
            }
            // Only an isVip value of 1 shows the badge; any other value hides it and frees its
            // space.
            isVip.setVisibility(currentUser.getIsVip() == 1 ? View.VISIBLE
                    : View.GONE);
            name.setText(currentUser.getNickName());
            age.setText(currentUser.getAgeString());
            age.setCompoundDrawables(null, null
                    , PractiseResources.getGenderIcon(activity, currentUser.getSex()), null);
            if (currentUser.getUpdateTime() != null) {
                // %tF formats the update time as year-month-day; a null time blanks the label
                // instead.
                updateDate.setText(String.format("更新时间：%tF", currentUser.getUpdateTime()));
            } else {
                updateDate.setText("");
            }
            // The balance is shown with two decimals inside a coloured font tag; for example, 12.5
            // becomes (12.50).
            Spanned moneyText = Html.fromHtml(String
                    .format("钱包<font color=\"#f03838\">(%.2f)</font>", currentUser
                            .getUsableMoney()));
            money.setText(moneyText);
            Spanned scoreText = Html.fromHtml(String
                    .format("现金券<font color=\"#f03838\">(%d)</font>", currentUser
                            .getCredits() == null ? 0 : currentUser.getCredits().intValue()));
            score.setText(scoreText);

            Spanned levelText = Html.fromHtml(String
                    .format("锻炼等级<font color=\"#70b7d3\">(%s)</font>", currentUser.getRank()));
            level.setText(levelText);
        }
    }

    @Subscribe
    public void onCurrentUserChange(ItemWrapper userItemWrapper) {
        refreshUserInfo();
    }

    @Subscribe
    public void onSnapshotChange(PositionValue positionValue) {
        // A positive position shows the red dot; zero or a negative value hides it.
        redpoint.setVisibility(positionValue.position > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.avatar)
    public void showAvatarContextMenu() {
        ProfileActivity.start(activity);
    }

    @OnClick(R.id.label_level)
    public void goPractiseLevel() {
        PractiseLevelActivity.start(activity);
    }

    @OnClick(R.id.label_score)
    public void goPractiseCredit() {
        Intent intent = new Intent(activity, PractiseCreditActivity.class);
        // These two open their screens through plain Intents, while the other handlers use each
        // activity's own start helper.
        startActivity(intent);
    }

    @OnClick(R.id.label_money)
    public void goWallet() {
        Intent intent = new Intent(activity, WalletActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.practise_time)
    public void onPractiseTimeBtnClick() {
        Intent intent = new Intent(activity, PractiseTimeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.statistics)
    public void onStatisticsBtnClick() {
        Intent intent = new Intent(activity, StatisticsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_setting)
    public void onSettingBtnClick() {
        SettingActivity.start(activity);
    }

    @OnClick(R.id.report)
    public void Report(){
        InspectionReportListActivity.start(activity);
    }

    @OnClick(R.id.upload_snapshot)
    public void onUploadBtnClick() {
        UploadSnapshotActivity.start(activity);
    }

    @OnClick(R.id.share_app)
    public void onShareBtnClick() {
        QrCodeActivity.start(activity);
    }

    @OnClick(R.id.name)
    public void showNickNameEditDialog(){
        // Opens the profile screen, the same target as a tap on the avatar.
        ProfileActivity.start(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user info again on every resume, so changes made on other screens can be picked
        // up through SettingInfoCallback.
        Call<ApiResponse<User>> call = RetrofitClient.getMainApi().getUserInfo();
        new SettingInfoCallback(this, activity).execute(call);
    }
}
