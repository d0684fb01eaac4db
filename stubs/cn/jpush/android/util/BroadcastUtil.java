// Stand-in for the JPush Android SDK's BroadcastUtil.
package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BroadcastUtil {
    // Other apps' push services to wake: none known here.
    public static List<ComponentName> getReceivers(Context context) {
        return new ArrayList<ComponentName>();
    }

    public static void sendBroadcast(Context context, String action, Bundle extras) {
        context.sendBroadcast(new Intent(action).putExtras(extras));
    }
}
