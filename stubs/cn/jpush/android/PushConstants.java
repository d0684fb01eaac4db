// Stand-in for the JPush Android SDK's PushConstants (values not known: left unset).
package cn.jpush.android;

public class PushConstants {
    public static String sdkVersion;
    public static String tagAliasKey;
    public static String imTimeoutKey;
    public static String intentCategory;
}
