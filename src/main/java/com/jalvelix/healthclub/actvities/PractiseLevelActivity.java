/*
 * Shows the signed-in user's practice level: the avatar, days practised, upgrade notes, distance
 * to the next level and a list of levels. onCreate sets up the toolbar, loads the avatar from the
 * session user and then calls loadLevels. loadLevels sends the rank request, and
 * PractiseLevelCallback handles the reply. Other screens open it through start.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.PractiseLevelAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.PractiseRank;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Call;

/**
 * 我的等级
 * <ul>
 *     <li>头像、练功天数、升级说明、距下一等级的差距</li>
 *     <li>等级列表</li>
 * </ul>
 */
public class PractiseLevelActivity extends BaseActivity {

    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.tv_level_distance_next)
    TextView levelDistanceNext;
    @InjectView(R.id.practise_days)
    TextView practiseDays;
    @InjectView(R.id.upgrade_desc)
    TextView upgradeDesc;
    @InjectView(R.id.level_list)
    ListView levelList;

    PractiseLevelAdapter levelAdapter;

    /**
     * Opens the screen with a plain intent. No extras are needed, because all the data comes from
     * the session and the rank request.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, PractiseLevelActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practise_level;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        // The @InjectView fields stay null until this call, so every use of avatar or the other
        // views must come after it.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);

        // 使Toolbar透明
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);


        User currentUser = UserSession.getCurrentUser();
        // The avatar is loaded only when a user is signed in and has a non-empty face URL.
        // Otherwise the layout's own image stays.
        if(currentUser != null && StringUtils.isNotEmpty(currentUser.getFaceUrl())){
            Picasso.with(this).load(currentUser.getFaceUrl()).noFade().into(avatar);
        }

        loadLevels();
    }

    /**
     * The screen depends on this single request. The reply goes to PractiseLevelCallback, which is
     * given this activity.
     */
    private void loadLevels() {
        Call<ApiResponse<PractiseRank>> call = RetrofitClient.getMainApi().getRank();
        new PractiseLevelCallback(this, this).execute(call);
    }
}
