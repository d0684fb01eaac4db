/*
 * Drives one screen that serves three flows, chosen by the FOR_REGISTER extra: new account,
 * password reset and mobile binding. onCreate reads that purpose once and sets the title, hint,
 * button text and Weixin options to match. It also wires the three text fields so every edit
 * recomputes which buttons are enabled. The security-code button and the submit button each build
 * a Retrofit call and hand it to a task object; submit first checks the password length and hashes
 * the password. The Weixin path sends an auth request, and when an IndexValue with index 3 later
 * arrives on the bus, it registers with the stored Weixin profile.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CountDownButton;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit.Call;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnTouchListener, IWXAPIEventHandler {
    @InjectView(R.id.phone_number)
    EditText phoneNumber;
    @InjectView(R.id.vcode)
    EditText vCode;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.count_down)
    CountDownButton countDownButton;
    @InjectView(R.id.btn_submit)
    Button submitBtn;
    @InjectView(R.id.famous_remark)
    TextView famousRemark;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.checkbox)
    CheckBox checkBox;
    @InjectView(R.id.login_other)
    LinearLayout registOther;
    @InjectView(R.id.weixin_regist)
    TextView weixinRegist;

    /**
     * These are filled from the fields on each submit and kept afterwards; they are not updated as
     * the user types.
     */
    String phoneText;
    String passwordText;
    String codeText;

    /**
     * Holds register, findPassword or bindMobile and is copied into mode for the security-code
     * request. Any other value matches no branch and leaves the layout defaults.
     */
    private String purpose;

    public static void startRegister(BaseActivity activity) {
        launch(activity, "register");
    }

    public static void startFindPassword(BaseActivity activity) {
        launch(activity, "findPassword");
    }

    public static void startBindMobile(BaseActivity activity) {
        launch(activity, "bindMobile");
    }

    /**
     * Request code 0 is passed to startActivityForResult, so the caller's onActivityResult sees
     * this screen's result under 0.
     */
    private static void launch(BaseActivity activity, String purpose) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("FOR_REGISTER", purpose);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the purpose branches below, because they write to the
        // injected views.
        ButterKnife.inject(this);
        purpose = getIntent().getStringExtra("FOR_REGISTER");

        //改变栏的颜色
        setStatusBarColor(R.color.primary_dark);
        //设置标题栏标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (purpose.equals("register")) {
                getSupportActionBar().setTitle(R.string.activity_register);
            }
            else if (purpose.equals("findPassword")) {
                getSupportActionBar().setTitle(R.string.activity_retrieve_psw);
            }
            else if (purpose.equals("bindMobile")) {
                getSupportActionBar().setTitle(R.string.activity_register_bind);
            }
        }
        if (purpose.equals("register")) {
            password.setHint(R.string.hint_password);
            submitBtn.setText(R.string.action_register);
            weixinRegist.setVisibility(View.VISIBLE);
            registOther.setVisibility(View.VISIBLE);
        }
        else if (purpose.equals("findPassword")) {
            password.setHint(R.string.hint_new_password);
            submitBtn.setText(R.string.action_confirm_update);
            weixinRegist.setVisibility(View.GONE);
            registOther.setVisibility(View.GONE);
        }
        else if (purpose.equals("bindMobile")) {
            password.setHint(R.string.hint_password);
            submitBtn.setText(R.string.action_confirm_bind);
            weixinRegist.setVisibility(View.GONE);
            registOther.setVisibility(View.GONE);
        }
        mode = purpose;//注册(register),找回密码(findPassword),绑定手机号(bindMobile)
        // All three fields share this activity as their watcher, so onTextChanged rereads every
        // field whichever one changed.
        phoneNumber.addTextChangedListener(this);
        vCode.addTextChangedListener(this);
        password.addTextChangedListener(this);
        llContent.setOnTouchListener(this);
        BusProvider.getBus().register(this);
    }

    @OnClick(R.id.count_down)
    public void sendSecurityCode() {
        String phone = phoneNumber.getText().toString();
        // The phone text is sent as typed, with no format check here. mode is passed along so the
        // code request carries the current flow.
        Call<ApiResponse<Void>> call = RetrofitClient.getMainApi()
                .sendSecurityCode(phone, mode);
        ResendCodeTask securityCodeTask = new ResendCodeTask(this, this, null);
        securityCodeTask.execute(call);
    }

    @OnClick(R.id.agreement)
    public void agreement() {
        DuleServerAgrementActivity.start(this);
    }

    @OnClick(R.id.weixin_regist)
    public void weixinRegist() {
        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp("");
        initStatusBarHelper();
    }

    private IWXAPI wxApi;

    /**
     * Sets LoginActivity.loginType to 3 before sending the auth request; WXLoginSucceed likewise
     * acts only on index 3.
     */
    public void initStatusBarHelper() {
        LoginActivity.loginType = 3;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
        showProgress("");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator, including the one initStatusBarHelper shows before the
        // auth request.
        dismissProgress();
    }

    /**
     * Otto delivers IndexValue events here because onCreate registered this activity. Any index
     * other than 3, or no stored Weixin account, does nothing.
     */
    @Subscribe
    public void WXLoginSucceed(IndexValue indexValue) {
        if (indexValue.index == 3) {
            WxUserInfo wui = UserSession.getWeixinAccount();
            if (wui != null) {
                // The pairs are in alphabetical key order, and unused fields are present with
                // empty values. The union id fills wxOpenId, matching the fourth argument of
                // registerV2 below.
                String testString = "faceFilePath=" + wui.getHeadimgurl() +
                        "" + "&key=your_sign_key" +
                        "&mobile=" + "" +
                        "&nickName=" + wui.getNickname() +
                        "&password=" + "" +
                        "&receivingAddress=" + "" +
                        "&securityCode=" + "" +
                        "&sex=" + wui.getSex() +
                        "&wxOpenId=" + wui.getUnionid();

                // The sign covers the same values that are passed to registerV2, so changing one
                // without the other makes them disagree.
                String sign = HashUtils.sha1(testString);
               Call<ApiResponse<User>> call = RetrofitClient.getMainApi()
                        .registerV2("", "",
                                "", wui.getUnionid(), sign, wui.getNickname(), wui.getSex(), "", wui.getHeadimgurl());
                RegisterTask registerTask = new RegisterTask(this, this, "");
                registerTask.execute(call);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitBtnClick() {
        phoneText = phoneNumber.getText().toString();
        passwordText = password.getText().toString();

        // The bounds are inclusive: 5 characters is rejected, 6 and 20 pass, and 21 is rejected.
        // The else branch holds the whole submit flow.
        if (PractiseResources.countCharacters(passwordText) < 6 || PractiseResources.countCharacters(passwordText) > 20) {
            Toast.makeText(this, "密码长度必须在6~20位之间",Toast.LENGTH_SHORT).show();
        }else {




        codeText = vCode.getText().toString();
        // The hashed password, not the typed text, goes into the sign and into each of the three
        // requests.
        String passwordEncryType = HashUtils.hash(passwordText);
        if (purpose.equals("register")) {
            // Only registration requires the agreement checkbox; reset and binding below do not
            // check it.
            if (checkBox.isChecked()) {
                // Uses the same key order as the Weixin sign in WXLoginSucceed, but here mobile,
                // password and securityCode are filled and the Weixin fields are empty.
                String testString = "faceFilePath=" +
                        "" + "&key=your_sign_key" +
                        "&mobile=" + phoneText +
                        "&nickName=" + "" +
                        "&password=" + passwordEncryType +
                        "&receivingAddress=" + "" +
                        "&securityCode=" + codeText +
                        "&sex=&wxOpenId=" ;

                String sign = HashUtils.sha1(testString);
                Call<ApiResponse<User>> call1 = RetrofitClient.getMainApi()
                        .registerV2(phoneText, codeText, passwordEncryType, "", sign, "", "","", "");
                RegisterTask registerTask = new RegisterTask(this, this, "");
                registerTask.execute(call1);
            }else {
                Toast.makeText(this, "你还未同意督乐服务用户协议", Toast.LENGTH_SHORT).show();
            }
        }
        else if (purpose.equals("findPassword")) {
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi()
                    .resetPassword(phoneText, codeText, passwordEncryType);
            ResetPasswordCallback findPasswordTask = new ResetPasswordCallback(this, this, "");
            findPasswordTask.execute(call);
        }
        else if (purpose.equals("bindMobile")) {
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi()
                    .bindMobile(phoneText, codeText, passwordEncryType);
            BindMobileTask bindMobileTask = new BindMobileTask(this, this, "");
            bindMobileTask.execute(call);
        }
    }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: phone "138", code empty and password "abc" leave submit disabled, and enable
        // the code button unless a countdown is running.
        int phoneNoLength = phoneNumber.getText().length();
        int passwordLength = password.getText().length();
        int codeLength = vCode.getText().length();

        if (!countDownButton.isCounting()) {
            //如果正在计时, 不改变可用状态
            countDownButton.setEnabled(phoneNoLength > 0);
        }
        // Submit needs all three fields to be non-empty; the length limits are checked only on
        // click, in onSubmitBtnClick.
        submitBtn.setEnabled(phoneNoLength > 0 && passwordLength > 0 && codeLength > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false leaves the touch unconsumed, so other handling of the touch still runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering IndexValue events
        // to this finished activity.
        BusProvider.getBus().unregister(this);
    }
}
