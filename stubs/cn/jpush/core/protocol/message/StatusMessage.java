// Stand-in for the JPush Android SDK's StatusMessage.
package cn.jpush.core.protocol.message;

public class StatusMessage extends PushMessage {
    int status;

    public int getStatus() {
        return status;
    }
}
