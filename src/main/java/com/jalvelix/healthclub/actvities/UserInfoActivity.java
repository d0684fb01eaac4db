/*
 * Shows a user's profile from a JSON string passed in the launching intent: avatar, nickname, age
 * with a gender icon, and signature. onCreate parses the extra and, only when it is present, calls
 * showUserInfo. showUserInfo fills the injected views and hands a list of users to a pre-draw
 * listener on the avatar container.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

    @InjectView(R.id.ll_user_avatar)
    LinearLayout llUserAvatar;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.age)
    TextView age;
    @InjectView(R.id.sign)
    TextView sign;


    int margin;
    int pendingOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        // The list holds eight references to the current session user; it is passed only to the
        // pre-draw listener.
        List<User> users = new ArrayList<>();
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        users.add(UserSession.getCurrentUser());
        margin = getResources().getDimensionPixelOffset(R.dimen.md_neutral_button_margin);
        String userJson = getIntent().getStringExtra(AppConstants.USER);
        // Without the extra nothing is filled in, and the views keep their layout defaults.
        if (userJson != null) {
            User user = GsonUtils.fromJson3(userJson, User.class);
            showUserInfo(users, user);
        }
    }

    public void showUserInfo(List<User> users, User user) {
        Picasso.with(this)
                .load(user.getFaceUrl())
                .noFade()
                .into(avatar);
        name.setText(user.getNickName());
        age.setText(user.getAgeString());
        // The gender icon goes into the right-hand drawable slot of the age text; the other three
        // slots are set to null.
        age.setCompoundDrawables(null, null, PractiseResources.getGenderIcon(this, user.getSex()), null);
        sign.setText(user.getSign());

        // A new listener is added on each showUserInfo call, and it receives this activity and the
        // users list.
        llUserAvatar.getViewTreeObserver().addOnPreDrawListener(new AvatarPreDrawListener(this, users));
    }
}
