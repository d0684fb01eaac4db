// Stand-in for the JPush Android SDK's PushMessage (an inbound packet).
package cn.jpush.core.protocol.message;

public class PushMessage {
    public int errorCode;
    public String errorMessage;
    int type;

    public int getType() {
        return type;
    }
}
