// Stand-in for the JPush Android SDK's NameUtil (a file name from a URL).
package cn.jpush.android.util;

public class NameUtil {
    public static String getSafeName(String url) {
        return url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
