/*
 * Counts snapshot files off the main thread, then shows or hides MainActivity's red dot and posts
 * the count on the event bus. doInBackground delegates to loadRedPointCount, and onPostExecute,
 * which AsyncTask runs on the main thread, hands the result to showRedPoint.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.event.PositionValue;
import com.jalvelix.healthclub.util.NumberUtils;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

class RedPointTask extends android.os.AsyncTask <java.lang.Void, java.lang.Void, java.lang.Integer>{

    RedPointTask(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    final MainActivity activity;

    protected java.lang.Integer doInBackground(java.lang.Void[] params) {
        return loadRedPointCount(params);
    }

    protected void onPostExecute(java.lang.Integer result) {
        showRedPoint(result);
    }

    protected java.lang.Integer loadRedPointCount(java.lang.Void[] params) {
        int redPoint=0;
        // With no logged-in user, no files are counted and the result stays 0.
        if (UserSession.getCurrentUser() != null) {
            redPoint = StorageUtils.countSnapshotFiles();
        }
        return redPoint;
    }

    protected void showRedPoint(java.lang.Integer value) {

        int redpoints= NumberUtils.toInt(value,0);
        // A count of 3 makes the dot visible; a count of 0 or less hides it with GONE.
        activity.redpoint.setVisibility(redpoints <=0 ? View.GONE: View.VISIBLE);
        // The count is posted on every run, even when it is 0, so subscribers also learn that it
        // is zero.
        BusProvider.getBus().post(new PositionValue(redpoints));
    }
}
