/*
 * Reports an action as completed when a message reaches this Handler, so posting a delayed message
 * makes completion fire later on the thread whose Looper the handler was created on.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Handler;
import android.os.Message;

import com.jalvelix.healthclub.dao.RecordEntity;

public class DelayedCompleteHandler extends Handler{
    PractiseCompleteCallback callback;
    RecordEntity action;


    public DelayedCompleteHandler(RecordEntity action, PractiseCompleteCallback callback){
        super();
        this.action = action;
        this.callback = callback;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The message's content is not read; any message, repeated ones included, calls
        // onActionCompleted for the same stored action.
        callback.onActionCompleted(action);
    }

}
