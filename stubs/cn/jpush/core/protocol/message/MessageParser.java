// Stand-in for the JPush Android SDK's MessageParser (the packet format is not known: nothing parses).
package cn.jpush.core.protocol.message;

public class MessageParser {
    public static PushMessage parse(byte[] packet) {
        return null;
    }
}
