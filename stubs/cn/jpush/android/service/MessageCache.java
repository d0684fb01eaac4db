// Stand-in for the JPush Android SDK's MessageCache (re-checks cached messages).
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.data.MessageDatabase;
import cn.jpush.android.data.MessageRecord;

class MessageCache {
    static MessageDatabase database;
    static MessageRecord message = new MessageRecord();
    Context context;
    String source;

    void expire(Context context, long targetId, String source, String reason) {
    }
}
