// Stand-in for the JPush Android SDK's ApiConstants (6002: the documented tag/alias timeout code).
package cn.jpush.android.api;

public class ApiConstants {
    public static final int timeoutCode = 6002;
}
