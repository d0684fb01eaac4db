/*
 * Edits one profile field of the session user, chosen by the "upField" intent extra: nickname,
 * address, mobile, sex or signature. onCreate shows the matching input, hides the others and fills
 * it from the User. The gender handlers and the save menu item change that same User object in
 * memory, and saving sends its update map to the server through UserInforUpdateCallback. With no
 * session user nothing is filled, no text watcher is attached and save does nothing; an
 * unrecognised field leaves the layout as inflated and save sends nothing.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.UserSession;

import retrofit.Call;

public class UpdateUserInfor extends BaseActivity implements TextWatcher, View.OnTouchListener {

    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.ll_sex)
    LinearLayout llsex;
    @InjectView(R.id.man)
    TextView man;
    @InjectView(R.id.female)
    TextView female;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.rl_sign)
    RelativeLayout rlSign;
    @InjectView(R.id.et_sign)
    EditText etSign;
    @InjectView(R.id.tv_sign_size)
    TextView signSize;


    /**
     * Session user fetched once in onCreate; edits are applied to this object before any request,
     * and isman, isFemale and save return early when it is null.
     */
    User user;

    /**
     * Value of the "upField" extra; it may be null, and the equals calls are written
     * constant-first so null simply matches no branch.
     */
    String fieldName;
    int checkedIcon = R.drawable.circle_checkbox_checked;
    int normalIcon = R.drawable.circle_checkbox_normal;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_infor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        // Touching the content area dismisses the keyboard through onTouch; this needs the
        // injection just above, which sets llContent.
        llContent.setOnTouchListener(this);
        setStatusBarColor(R.color.primary_dark);
        user = UserSession.getCurrentUser();
        fieldName = getIntent().getStringExtra("upField");
        if (user != null) {
            if ("nickName".equals(fieldName)) {
                content.setText(user.getNickName());
                llsex.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);
                setTitle("修改昵称");
            } else if ("address".equals(fieldName)) {
                content.setText(user.getReceivingAddress());
                llsex.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);
                setTitle("设置地址");
            } else if ("sex".equals(fieldName)) {
                setTitle("更改性别");
                llsex.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);
                // Any sex value other than "F", including null, shows the male option as checked.
                if ("F".equals(user.getSex())) {
                    man.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIcon, 0);
                    female.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkedIcon, 0);
                } else {
                    man.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkedIcon, 0);
                    female.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIcon, 0);
                }
            } else if ("mobile".equals(fieldName)) {
                content.setText(user.getReceivingMobile());
                llsex.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);
                setTitle("设置电话");
            } else if ("sign".equals(fieldName)) {
                setTitle("个性签名");
                etSign.setText(user.getSign());
                llsex.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
            }
            // Moves the cursor to the end of the prefilled text; in the sex and sign cases the
            // hidden field is still positioned.
            if (content.getText() != null) {
                content.setSelection(content.getText().length());
            }
            // Registered after the prefill, so the initial setText on etSign does not trigger
            // onTextChanged.
            etSign.addTextChangedListener(this);
        }

    }

    /**
     * Marks male as checked and sets sex to "M" on the in-memory user only; the change reaches the
     * server when save is chosen with the sex field open.
     */
    @OnClick(R.id.man)
    public void isman() {
        if (user == null) {
            return;
        }
        man.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkedIcon, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIcon, 0);
        user.setSex("M");
    }

    @OnClick(R.id.female)
    public void isFemale() {
        if (user == null) {
            return;
        }
        man.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIcon, 0);
        female.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkedIcon, 0);
        user.setSex("F");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                if (user == null) {
                    break;
                }
                // Each branch copies the edited text into the matching User field before building
                // the request from user.toUpdateMap().
                if ("nickName".equals(fieldName)) {
                    user.setNickName(content.getText().toString());
                    // Names whose count from PractiseResources.countCharacters exceeds 20 get a
                    // toast, and no request is sent.
                    if (PractiseResources.countCharacters(user.getNickName()) > 20) {
                        Toast.makeText(this, "昵称的长度必须在10个汉字以内", Toast.LENGTH_SHORT).show();
                    } else {
                        final Call<ApiResponse<Void>> updateCall = RetrofitClient
                            .getMainApi()
                            .updateUserInfo(user.toUpdateMap());
                        new UserInforUpdateCallback(this, this).execute(updateCall);
                    }
                } else if ("address".equals(fieldName)) {
                    user.setReceivingAddress(content
                        .getText()
                        .toString());
                    final Call<ApiResponse<Void>> updateCall = RetrofitClient
                        .getMainApi()
                        .updateUserInfo(user.toUpdateMap());
                    new UserInforUpdateCallback(this, this).execute(updateCall);
                } else if ("mobile".equals(fieldName)) {
                    user.setReceivingMobile(content
                        .getText()
                        .toString());
                    final Call<ApiResponse<Void>> updateCall = RetrofitClient
                        .getMainApi()
                        .updateUserInfo(user.toUpdateMap());
                    new UserInforUpdateCallback(this, this).execute(updateCall);
                } else if ("sex".equals(fieldName)) {
                    final Call<ApiResponse<Void>> updateCall = RetrofitClient
                        .getMainApi()
                        .updateUserInfo(user.toUpdateMap());
                    new UserInforUpdateCallback(this, this).execute(updateCall);
                } if ("sign".equals(fieldName)) {
                    user.setSign(etSign.getText().toString());
                    final Call<ApiResponse<Void>> updateCall = RetrofitClient
                            .getMainApi()
                            .updateUserInfo(user.toUpdateMap());
                    new UserInforUpdateCallback(this, this).execute(updateCall);
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false so the touch is not consumed and normal handling continues after the keyboard
     * is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shows the current signature length against 40, e.g. 12 characters gives "12/40"; it reads
     * etSign directly rather than s.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = etSign.getText().length();
        signSize.setText(length + "/40");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
