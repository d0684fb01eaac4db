// Stand-in for the JPush Android SDK's cached message row (class name unknown: named here for the stand-in).
package cn.jpush.android.data;

public class MessageRecord {
    long messageId, targetId, expireTime, payloadId;
    int status, retryCount;

    public int getStatus() {
        return status;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTargetId() {
        return targetId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getPayloadId() {
        return payloadId;
    }
}
