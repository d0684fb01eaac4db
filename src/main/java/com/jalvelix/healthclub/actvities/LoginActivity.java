/*
 * Login screen offering phone-and-password login and WeChat login. A user already held by
 * UserSession goes straight to MainActivity; otherwise text watchers keep the login button enabled
 * only while both fields have text. Both login paths build a key/value string, sign it with
 * HashUtils.sha1 and send loginV2 through a LoginRequestCallback. The WeChat path has two steps:
 * WXLogin sends an auth request through the SDK, and the login itself runs when an IndexValue
 * event arrives on the Otto bus, which this activity joins in onCreate and leaves in onDestroy.
 */
package com.jalvelix.healthclub.actvities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.WxUserInfo;
import com.jalvelix.healthclub.event.IndexValue;
import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import retrofit.Call;

public class LoginActivity extends BaseActivity implements TextWatcher , View.OnTouchListener , IWXAPIEventHandler{

    @InjectView(R.id.phone_number)
    EditText mPhoneNumber;

    @InjectView(R.id.password)
    EditText mPassword;

    @InjectView(R.id.btn_login)
    Button mLoginBtn;

    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;

    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreenUi();
        ButterKnife.inject(this);
        // Registration comes before the session check, so it also happens when the activity closes
        // right away; onDestroy unregisters in both cases.
        BusProvider.getBus().register(this);
        if (UserSession.getCurrentUser() != null) {
            goToMain();
        } else {
            // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION exist from API 19, so older
            // devices keep opaque bars.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            mPhoneNumber.addTextChangedListener(this);
            mPassword.addTextChangedListener(this);

            // Touches on the content container hide the keyboard through onTouch.
            rlContent.setOnTouchListener(this);
        }
    }

    @OnClick(R.id.btn_register)
    public void onRegisterBtnClick() {
        RegisterActivity.startRegister(LoginActivity.this);
    }
    @OnClick(R.id.tv_weinxi_login)
    public void WXLogin() {
        // Setting the shared loginType before the request is what lets WXLoginSucceed act on the
        // IndexValue event that follows.
        loginType = 1;
        // The SDK handle is created and the app registered before sendWxAuthRequest, which needs
        // wxApi to be non-null.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        sendWxAuthRequest();
    }
    //初始化微信 请求登陆时使用
    public void sendWxAuthRequest() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
        // The progress indicator stays up until onResume dismisses it when this activity resumes.
        showProgress("加载中...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissProgress();
    }

    @Subscribe
    public void WXLoginSucceed(IndexValue indexValue) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Log.i("test", "WXLoginSucceed"+indexValue.index);
        if (loginType == 1) {
            WxUserInfo wxUserInfo = UserSession.getWeixinAccount();
            if (wxUserInfo == null) {
                Toast.makeText(this, "请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            mPhoneNumber.getText().toString();

            HashUtils.hash(mPassword.getText().toString());

            // The signed text keeps the phone path's field order but with empty mobile and
            // password and the union id in the wxOpenId slot; loginV2 receives those same values
            // alongside the sign.
            StringBuilder builder = new StringBuilder();
            builder.append("key=YOUR_SIGN_KEY");
            builder.append("&mobile=");
            builder.append("&password=");
            builder.append("&wxOpenId=" + wxUserInfo.getUnionid());

            String plainText = builder.toString();
            String sign = HashUtils.sha1(plainText);
            Call<ApiResponse<User>> call = RetrofitClient.getMainApi().loginV2("", wxUserInfo.getUnionid(), "", sign);
            LoginRequestCallback callback = new LoginRequestCallback(this, this, "登录中...");
            callback.execute(call);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @OnClick(R.id.forget_password)
    public void onForgetPswBtnClick() {
        RegisterActivity.startFindPassword(LoginActivity.this);
    }

    /**
     * Hashes the password and signs key, mobile, password and an empty wxOpenId in that order,
     * e.g. phone 123 and hash h give ...&mobile=123&password=h&wxOpenId= after the key pair, then
     * sends phone, hashed password and sign; any exception in the block is printed and nothing is
     * sent.
     */
    @OnClick(R.id.btn_login)
    public void onLoginBtnClick() {
        try {
            String phoneNum = mPhoneNumber.getText().toString();
            String password = HashUtils.hash(mPassword.getText().toString());

            StringBuilder builder = new StringBuilder();
            builder.append("key=YOUR_SIGN_KEY");
            builder.append("&mobile=" + phoneNum);
            builder.append("&password=" + password);
            builder.append("&wxOpenId=");

            String sign = HashUtils.sha1(builder.toString());

            Call<ApiResponse<User>> call = RetrofitClient.getMainApi().loginV2(phoneNum, "", password, sign);
            LoginRequestCallback callback = new LoginRequestCallback(LoginActivity.this, this, "登录中...");
            callback.execute(call);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same watcher is on both fields, so an edit to either re-checks both lengths; e.g.
        // phone 1 with an empty password leaves the button disabled.
        int userLength = mPhoneNumber.getText().length();
        int pswLength = mPassword.getText().length();
        mLoginBtn.setEnabled(userLength > 0 && pswLength > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK leads to MainActivity; other results are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    goToMain();
                }
                break;
        }
    }

    /**
     * Finishing after starting MainActivity removes the login screen from the back stack.
     */
    final void goToMain() {
        MainActivity.start(LoginActivity.this, false);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
         //点击空白处，收起键盘
            hideKeyboard();

        // Returning false leaves the touch unconsumed, so the container's own touch handling still
        // runs.
        return false;
    }
    /**
     * Static, so the value is shared by every LoginActivity instance in the process; within this
     * class only WXLogin assigns it, to 1.
     */
    public static int loginType = 0;
}
