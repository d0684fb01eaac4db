// Stand-in for the JPush Android SDK's ContentChecker.
package cn.jpush.android.helpers;

public class ContentChecker {
    public static boolean isValid(String content) {
        return content != null;
    }

    public static boolean isOneWay(int type) {
        return false;
    }

    public static void onTimeout(String key) {
    }
}
