/*
 * Shows the profile of the counselor held in the user session, filling text and avatar from that
 * object, with a praise toggle. onCreate must inject views before filling them. It finishes by
 * asking the server whether the user already likes this counselor, and the praise container starts
 * disabled. priase() picks the like or unlike request from the praised field.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Counselor;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Map;

import retrofit.Call;

public class CounselorDetailActivity extends BaseActivity {

    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.constellation)
    TextView constellation;
    @InjectView(R.id.iv_praise)
    ImageView ivPraise;
    @InjectView(R.id.year)
    TextView year;
    @InjectView(R.id.sign)
    TextView sign;
    @InjectView(R.id.begoodat)
    TextView begoodat;
    @InjectView(R.id.praise_count)
    TextView praiseCount;
    @InjectView(R.id.ll_praise)
    LinearLayout llPraise;

    Counselor counselor;
    /**
     * Read by priase(): 1 sends a like request, and any other value sends an unlike request.
     */
    int praised;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counselor_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreenUi();
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);
        counselor = UserSession.getCounselor().getCounselor();
        setTitle(counselor.getCounselorName() + "专业顾问");
        // Without a face URL no image is loaded, and the avatar is left as the layout sets it.
        if (StringUtils.isNotEmpty(counselor.getFaceUrl()))
            Picasso.with(this).load(counselor.getFaceUrl()).placeholder(R.drawable.default_user_avatar).noFade().into(avatar);
        llPraise.setEnabled(false);

        name.setText(counselor.getCounselorName());
        name.setCompoundDrawables(null, null, PractiseResources.getGenderIcon(this,
                counselor.getSex()), null);
        // A null like count shows as "0".
        praiseCount.setText(counselor.getLikeCount() == null ? "0" : "" + counselor
                .getLikeCount());
        sign.setText(counselor.getIntroduction());
        begoodat.setText(counselor.getFeatures());
        constellation.setText(PractiseResources.getZodiacSign(counselor.getBirthday()));
        if (counselor.getEmployDate() != null) {
            // Work years are the current year minus the hiring year, both parsed from formatYear.
            // A hire seven years before the current year gives "7", so the line reads the job, a
            // bar and 从业：7年. Without a hiring date the count shows "?".
            int empYear = Integer.parseInt(DateUtils2.formatYear(counselor.getEmployDate()));
            String years = "" + (Integer.parseInt(DateUtils2.formatYear(new Date())) - empYear);
            year.setText(String.format("%s   |   从业：%s年", counselor.getJob(), years));
        } else {
            year.setText(String.format("%s   |   从业：%s年", counselor.getJob(), "?"));
        }
        Call<ApiResponse<Map<String, Object>>> call = RetrofitClient.getMainApi()
                .isLikeCounselor(counselor.getId());
        // Runs with a 加载中... loading message; PraiseStatusCallback receives this activity along
        // with the call.
        new PraiseStatusCallback(this, this, "加载中...").execute(call);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CounselorDetailActivity.class));
    }

    @OnClick(R.id.ll_praise)
    public void priase() {
        // Each tap sends one request keyed by the counselor's id, and each of the three callbacks
        // receives this activity as well.
        if (praised == 1) {
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi()
                    .likeCounselor(counselor.getId());
            new PraiseCallback(this, this, "加载中...").execute(call);
        } else {
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi()
                    .unlikeCounselor(counselor.getId());
            new CancelPraiseCallback(this, this, "加载中...").execute(call);
        }
    }

}
