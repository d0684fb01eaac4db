// Stand-in for the JPush Android SDK's ConnectingHelper (connecting to the push server: there is none here, so nothing connects).
package cn.jpush.android.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Message;

import cn.jpush.android.service.SisInfo;

public class ConnectingHelper {
    public static void sendConnectionChanged(Context context, BroadcastReceiver receiver) {
    }

    // The key under which the real SDK stores the connection id is hidden: the message goes without it.
    public static void sendConnectionToHandler(Message message, long connectionId) {
        message.sendToTarget();
    }

    public static SisInfo sendSis(Context context) {
        return null;
    }

    public static boolean openConnection(Context context, long connectionId, SisInfo sisInfo) {
        return false;
    }

    public static boolean register(Context context, long connectionId, boolean needRegister) {
        return false;
    }

    public static int login(Context context, long connectionId) {
        return -1;
    }

    public static int getIMLoginFlag() {
        return 0;
    }
}
