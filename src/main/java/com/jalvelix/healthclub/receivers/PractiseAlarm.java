/*
 * Turns each received alarm broadcast into a launch of RemindActivity, carrying the broadcast's
 * action over; NEW_TASK is required because a receiver context is not an activity.
 */
package com.jalvelix.healthclub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelix.healthclub.actvities.RemindActivity;

public class PractiseAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent myintent = new Intent(context, RemindActivity.class);
		myintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		myintent.setAction(intent.getAction());
		context.startActivity(myintent);
		
	}

}
