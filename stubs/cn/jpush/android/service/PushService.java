// Stand-in for the JPush Android SDK's PushService (the push connection service; nothing starts it here).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.core.protocol.message.PushRequest;

public class PushService extends Service {
    public static String receiverAction;
    public static String packageInfo;
    public static String serviceName;
    Connection connection;
    long pendingId;

    static class Connection extends Thread {
        void process(long connectionId, Object message) {
        }

        void sendRequest(PushRequest request, int retry) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void reconnect() {
    }

    static void setForeground(PushService service, boolean foreground) {
    }

    static void releaseConnection(PushService service, long connectionId) {
    }

    static void onConnectionReady(PushService service, long connectionId) {
    }

    static void onConnectionOpened(PushService service, long connectionId) {
    }

    static void onConnectionClosed(PushService service, long connectionId) {
    }

    static void onLoginFailed(PushService service, long connectionId, int code) {
    }

    static void onServiceRestart(PushService service) {
    }
}
