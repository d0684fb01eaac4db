// Stand-in for the JPush Android SDK's PushResponse (a reply to a command).
package cn.jpush.proto.common.commands;

public class PushResponse {
    PushMessage2.Head head = new PushMessage2.Head();

    public PushMessage2.Head getHead() {
        return head;
    }
}
