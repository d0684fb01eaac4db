/*
 * Turns connectivity broadcasts into bus events. It reads the current wifi and mobile states and
 * posts a LabelValue carrying AppConstants.MOBILE_NETWORK, WIFI_NETWORK or NO_CONNECT.
 */
package com.jalvelix.healthclub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.event.LabelValue;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.BusProvider;

public class NetworkCondition extends BroadcastReceiver {

	/**
	 * Both fields are replaced on every onReceive; a field is null when the device reports no
	 * network of that type.
	 */
	NetworkInfo.State wifiState = null;
	NetworkInfo.State mobileState = null;
	
	/**
	 * An event is posted only when both states are known and at most one is CONNECTED, which gives
	 * three cases: mobile only, wifi only, or neither. If both are connected, or either type is
	 * missing, nothing is posted.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取当前网络状态（设备不支持的网络类型返回 null）
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			wifiState = wifiInfo != null ? wifiInfo.getState() : null;
			mobileState = mobileInfo != null ? mobileInfo.getState() : null;
			// 判断当前的网络是否连接成功
			
			
			if (wifiState != null && mobileState != null
					&& NetworkInfo.State.CONNECTED != wifiState
					&& NetworkInfo.State.CONNECTED == mobileState) {
				// 手机网络连接成功
				BusProvider.getBus().post(new LabelValue(AppConstants.MOBILE_NETWORK));
				Logger.info("test", "手机网络连接成功");
			} else if (wifiState != null && mobileState != null
					&& NetworkInfo.State.CONNECTED == wifiState
					&& NetworkInfo.State.CONNECTED != mobileState) {
				// 无线网络连接成功
				BusProvider.getBus().post(new LabelValue(AppConstants.WIFI_NETWORK));
				Logger.info("test", "无线网络连接成功");
			} else if (wifiState != null && mobileState != null
					&& NetworkInfo.State.CONNECTED != wifiState
					&& NetworkInfo.State.CONNECTED != mobileState) {
				// 手机没有任何的网络
				BusProvider.getBus().post(new LabelValue(AppConstants.NO_CONNECT));
				Logger.info("test", "手机没有任何网络");
			}
			 
			
	}

}
