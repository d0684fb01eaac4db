// Stand-in for the JPush Android SDK's PushProtocol (its native socket calls; no connection here: each fails).
package cn.jpush.android.service;

class PushProtocol {
    static long InitConn() {
        return 0;
    }

    static long Close(long connectionId) {
        return 0;
    }

    static int RecvPush(long connectionId, byte[] buffer, int timeoutSeconds) {
        return -1;
    }

    static int IMProtocol(long connectionId, byte[] packet, int flags) {
        return -1;
    }

    static int TagAlias(long connectionId, long messageId, int sessionFlags, long registrationId, String key, String data) {
        return -1;
    }

    static int HbJPush(long connectionId, long messageId, int sessionFlags, long registrationId, int loginFlag) {
        return -1;
    }
}
