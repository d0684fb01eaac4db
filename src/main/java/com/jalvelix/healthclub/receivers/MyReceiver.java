/*
 * Handles JPush broadcasts by logging the extras, reading a notificationType from the push's extra
 * JSON, and then branching on the intent action. Custom messages are rebroadcast only while
 * MainActivity.resumed is true. Received notifications post either a TitledText kickoff event or a
 * MessageWrapper built from the extras, and they update an unread counter in shared preferences.
 * Opened notifications start LoginActivity. The type, preferences and editor are all set before
 * the action branch reads them.
 */
package com.jalvelix.healthclub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jalvelix.healthclub.actvities.LoginActivity;
import com.jalvelix.healthclub.actvities.MainActivity;
import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.event.MessageWrapper;
import com.jalvelix.healthclub.event.TitledText;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
	
	public static  boolean ready = false;

	/**
	 * Static, but replaced on every onReceive from the package-named preferences file; it holds
	 * the AppConstants.MESSAGE_COUNT unread counter.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	public static String  kickoffType  = "kickoff";
	public static String  messageType = "message";
	
	/**
	 * Set from the extra JSON's "notificationType" key; when the extras are empty, malformed or
	 * lack that key it keeps its earlier value, which is null on a new instance.
	 */
	String notificationType;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		
		preferences = context.getSharedPreferences("com.jalvelix.healthclub", Context.MODE_APPEND);
		editor = preferences.edit();
		
		// JSONObject.getString throws JSONException when the key is absent, so a push without
		// notificationType is caught here and leaves the field unchanged.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		if(extras != null && !"".equals(extras)){
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(extras);
				notificationType = jsonObject.getString("notificationType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			broadcastMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知" + bundle.getString(JPushInterface.EXTRA_EXTRA));
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			// Nothing is posted or cleared unless a type was parsed; a type other than the two
			// known ones reaches only the clearing step.
			if(notificationType != null){
				if(kickoffType.equals(notificationType)){
					BusProvider.getBus().post(new TitledText(kickoffType));
					
				}else if(messageType.equals(notificationType)){
					 String extraJosn = bundle.getString(JPushInterface.EXTRA_EXTRA);
					 ChatMessage chatMessage = GsonUtils.fromJson3(extraJosn, ChatMessage.class);
					 chatMessage.setSenderId("temp");
					    // The counter rises only when AppConstants.DEFAULT_FLAG is false, and
					    // notifications are cleared only when it is true, so a typed notification
					    // takes one of the two; e.g. a stored count of 4 becomes 5.
					    if(!AppConstants.DEFAULT_FLAG){
					       int messageCount = preferences.getInt(AppConstants.MESSAGE_COUNT, 0);
					       editor.putInt(AppConstants.MESSAGE_COUNT, ++messageCount);
					       editor.commit();
					    }   
					 MessageWrapper wrapper = new  MessageWrapper(chatMessage);
					 BusProvider.getBus().post(wrapper);
				}
				// 清除通知
                if(AppConstants.DEFAULT_FLAG)
				  JPushInterface.clearAllNotifications(context);
			}
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			//打开自定义的Activity
			Intent i = new Intent(context, LoginActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity;
			// CLEAR_TOP drops activities above an existing LoginActivity in that task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		// Each bundle key becomes one "\nkey:..., value:..." line; the notification id and
		// connection flag use their typed getters, and EXTRA_EXTRA expands to one line per JSON
		// key, each labelled with the bundle key.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra string is logged and left out; a parse failure below only logs,
				// and the loop goes on with the remaining keys.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	// MainActivity 在前台时广播收到的自定义消息
	private void broadcastMessage(Context context, Bundle bundle) {
		// The message is forwarded only while MainActivity reports itself resumed; otherwise it is
		// dropped here.
		if(MainActivity.resumed){		
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			
			Intent msgIntent = new Intent("com.jalvelix.healthclub.services.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// Extras are attached only when they parse to a JSON object with at least one key:
			// "{}" is left off and malformed JSON is ignored, but the message is still sent.
			if(!StringUtils.isEmpty(extras)){
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson != null && extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {
				
				}
            
			}
			
		   context.sendBroadcast(msgIntent);
		}
       	
	}
}
