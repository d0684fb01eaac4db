// Stand-in for the JPush Android SDK's SisInfo (push-server discovery result).
package cn.jpush.android.service;

public class SisInfo {
    public void configure() {
    }
}
