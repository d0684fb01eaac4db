// Stand-in for the JPush Android SDK's PayloadHandler (no-op).
package cn.jpush.core.protocol.payload;

import android.content.Context;
import android.os.Handler;

import cn.jpush.core.protocol.message.PushMessage;

public class PayloadHandler {
    public static void handle(Context context, Handler handler, PushMessage message, byte[] packet) {
    }
}
