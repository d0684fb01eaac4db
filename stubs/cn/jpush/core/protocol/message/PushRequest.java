// Stand-in for the JPush Android SDK's PushRequest (an outbound packet).
package cn.jpush.core.protocol.message;

public class PushRequest {
}
