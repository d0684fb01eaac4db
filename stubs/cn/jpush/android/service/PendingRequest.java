// Stand-in for the JPush Android SDK's PendingRequest (a command waiting for its reply).
package cn.jpush.android.service;

import cn.jpush.proto.common.commands.PushMessage2;

class PendingRequest {
    final PushMessage2 message;
    long timeout;
    int sendCount;

    PendingRequest(PushMessage2 message, int retry) {
        this.message = message;
        this.timeout = retry;
    }

    void onSend() {
        sendCount++;
    }
}
