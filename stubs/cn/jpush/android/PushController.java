// Stand-in for the JPush Android SDK's PushController (push state; no push server here).
package cn.jpush.android;

public class PushController {
    public static long getLastRestartTime() {
        return -1;
    }

    public static void setLastRestartTime(long seconds) {
    }

    public static boolean isRegistered() {
        return false;
    }

    public static int getRetryDelay() {
        return 0;
    }

    public static int getSessionFlags() {
        return 0;
    }

    public static long getRegistrationId() {
        return 0;
    }

    public static void setImLoginState(boolean loggedIn) {
    }
}
