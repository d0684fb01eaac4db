// Stand-in for the JPush Android SDK's AliasMessage (a tag/alias command).
package cn.jpush.proto.common.commands;

public class AliasMessage extends PushMessage2 {
    String data;

    public String getData() {
        return data;
    }
}
