// Stand-in for the JPush Android SDK's PayloadMessage.
package cn.jpush.core.protocol.message;

import cn.jpush.core.protocol.payload.PayloadData;

public class PayloadMessage extends PushMessage {
    PayloadData payload;

    public PayloadData getPayload() {
        return payload;
    }
}
