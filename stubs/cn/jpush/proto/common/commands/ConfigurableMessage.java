// Stand-in for the JPush Android SDK's ConfigurableMessage (an IM command).
package cn.jpush.proto.common.commands;

public class ConfigurableMessage extends PushMessage2 {
    Content content = new Content();

    public static class Content {
        int type;

        public int getType() {
            return type;
        }
    }

    public Content getContent() {
        return content;
    }
}
