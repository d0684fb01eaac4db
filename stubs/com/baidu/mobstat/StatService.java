// Stand-in for the Baidu Mobstat analytics SDK's StatService (no-op).
package com.baidu.mobstat;

import android.content.Context;

/**
 * Every setting is ignored here, unlike the analytics SDK.
 */
public class StatService {
    public static void setSessionTimeOut(int seconds) {
    }

    public static void setOn(Context context, int flags) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int intervalHours) {
    }

    public static void setDebugOn(boolean debug) {
    }
}
