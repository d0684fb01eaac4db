// Stand-in for the JPush Android SDK's ServiceStarter (no-op).
package cn.jpush.android.helpers;

import android.content.Context;

public class ServiceStarter {
    public static void startService(Context context, boolean keepAlive, String action, String packageInfo, String serviceName) {
    }
}
