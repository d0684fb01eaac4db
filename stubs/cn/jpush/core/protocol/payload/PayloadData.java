// Stand-in for the JPush Android SDK's PayloadData.
package cn.jpush.core.protocol.payload;

public class PayloadData {
    String content;

    public String getContent() {
        return content;
    }
}
