// Stand-in for the JPush Android SDK's MessageDispatcher (no-op).
package cn.jpush.android.helpers;

import android.content.Context;
import android.os.Handler;

import cn.jpush.core.protocol.message.PushMessage;

public class MessageDispatcher {
    public static void dispatch(Context context, Handler handler, long connectionId, PushMessage message) {
    }
}
