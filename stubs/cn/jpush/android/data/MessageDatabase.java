// Stand-in for the JPush Android SDK's MessageDatabase (its store of cached messages; holds nothing here).
package cn.jpush.android.data;

import android.content.Context;
import android.database.Cursor;

public class MessageDatabase {
    public MessageDatabase(Context context) {
    }

    public void open() {
    }

    public void close() {
    }

    public Cursor queryMessage(long messageId, int type) {
        return null;
    }

    public void loadMessage(Cursor cursor, MessageRecord record) {
    }

    public void updateMessage(long messageId, int retryCount, int status, int type, long targetId, long expireTime, long payloadId) {
    }
}
