// Stand-in for the JPush Android SDK's PushMessage2 (an outbound command; its encoding is not known).
package cn.jpush.proto.common.commands;

public class PushMessage2 {
    Head head = new Head();
    int command;
    int sessionFlags;
    long registrationId;

    public static class Head {
        Long messageId;

        public Long getMessageId() {
            return messageId;
        }
    }

    public Head getHead() {
        return head;
    }

    public int getCommand() {
        return command;
    }

    public void setSessionFlags(int sessionFlags) {
        this.sessionFlags = sessionFlags;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public byte[] encode() {
        return new byte[0];
    }
}
