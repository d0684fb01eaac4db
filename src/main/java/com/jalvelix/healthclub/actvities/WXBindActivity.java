/*
 * Screen for linking the user's WeChat account through a switch. initStatusBarHelper sets up the
 * WeChat API and sends an auth request behind a progress dialog; a bind event then reaching
 * WXLoginSucceed over the bus sends the bind call to the server. onResume sets the switch from the
 * stored user each time the screen shows, and bus events are received from onCreate until
 * onDestroy.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.WxUserInfo;
import com.jalvelix.healthclub.event.IndexValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit.Call;

public class WXBindActivity extends BaseActivity implements IWXAPIEventHandler {

	@InjectView(R.id.is_bind)
	SwitchView isBind;

	/**
	 * Set only in initStatusBarHelper, which must run before sendAuthRequest uses it.
	 */
	private IWXAPI wxApi;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wxbind;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(R.color.primary_dark);
		enableHomeAsUp();
		ButterKnife.inject(this);
		UserSession.getCurrentUser();

		BusProvider.getBus().register(this);

		isBind.setOnStateChangedListener(new WXBindSwitchListener(this));
	}

	public static void start(BaseActivity activity) {
		activity.startActivity(new Intent(activity, WXBindActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		User user = UserSession.getCurrentUser();
		// Closes any progress dialog left from sendAuthRequest once the screen returns.
		dismissProgress();

		// Bound means both a mobile number and a WeChat open id are stored; a null or empty value
		// in either shows the switch off.
		if (user.getMobile() == null || user.getMobile().isEmpty() ||
				user.getWxOpenId() == null || user.getWxOpenId().isEmpty()) {
			isBind.setOpened(false);
		} else {
			isBind.setOpened(true);
		}
	}

	@Override
	protected void onDestroy() {//清除注册的bus
		super.onDestroy();

		BusProvider.getBus().unregister(this);
	}

	public void initStatusBarHelper() {
		Log.i("test" , "1");
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		Log.i("test" , "2");
		// Passes any WeChat data carried by the starting intent to onReq or onResp of this
		// activity.
		wxApi.handleIntent(getIntent(), this);
		Log.i("test" , "3");
		wxApi.registerApp("YOUR_WX_APP_ID");
		Log.i("test" , "4");
		sendAuthRequest();
	}

	public void sendAuthRequest() {
		Log.i("test" , "5");
		// 2 marks the WeChat auth result as a bind request, see WXLoginSucceed
		LoginActivity.loginType = 2;
		Log.i("test" , "6");
		SendAuth.Req req = new SendAuth.Req();
		Log.i("test" , "7");
		req.scope = "snsapi_userinfo";
		Log.i("test" , "8");
		req.state = "wechat_sdk_demo_test";
		Log.i("test" , "9");
		wxApi.sendReq(req);
		Log.i("test" , "10");
		showProgress("加载中...");
	}

	@Subscribe
	public void WXLoginSucceed(IndexValue index) {
		Log.i("test" , "WXLoginSucceed");
		// Other index values are ignored, so only bind results lead to a server call.
		if (index.index == 2) {
			User user = UserSession.getCurrentUser();
			WxUserInfo wxUserInfo = UserSession.getWeixinAccount();
			// Without a session user or a stored WeChat account nothing is sent.
			if (user != null && wxUserInfo != null) {
				Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().bindWx(user.getId(), wxUserInfo.getUnionid());
				new WXBindCallback(this, this, wxUserInfo.getUnionid()).execute(call);
			}
		}
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq baseReq) {

	}

	/**
	 * WeChat's answer to the auth request. A refusal turns the switch back off and says so; a
	 * granted auth continues through WXLoginSucceed.
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		// An OK code is not handled here and leaves the progress dialog open.
		if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
			dismissProgress();
			isBind.toggleSwitch(false);
			Toast.makeText(this, "微信授权失败，未能绑定", Toast.LENGTH_SHORT).show();
		}
	}
}
