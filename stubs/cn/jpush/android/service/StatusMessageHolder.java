// Stand-in for the JPush Android SDK's StatusMessageHolder.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;

class StatusMessageHolder {
    static BroadcastReceiver receiver;
}
