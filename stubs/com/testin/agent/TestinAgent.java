// Stand-in for the Testin crash-reporting SDK's TestinAgent (no-op).
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    public static void init(Context context) {
    }

    public static void setLocalDebug(boolean debug) {
    }

    public static void setUserInfo(String userInfo) {
    }
}
