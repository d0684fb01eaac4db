/*
 * Handles the result of an undo-praise request on the counselor detail screen. On success it
 * lowers the shown count by one, sets praised to 1 (not praised) and shows the normal icon. On
 * failure it runs the base error handling, then shows a failure toast.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;

class CancelPraiseCallback extends ActivityAsyncTask<Void> {
    final CounselorDetailActivity activity;

    public CancelPraiseCallback(CounselorDetailActivity activity,
                                BaseActivity context, String loading) {
        super(context, loading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void data) {
        String name = activity.praiseCount.getText().toString();
        // The count label must hold an integer; for example, "5" becomes "4".
        activity.praiseCount.setText(""+(Integer.parseInt(name)-1));
        Toast.makeText(activity, "取消点赞成功.", Toast.LENGTH_SHORT).show();
        activity.praised = 1;
        activity.ivPraise.setImageResource(R.drawable.ic_praise_normal);

    }

    @Override
    protected void onError(int code, String errorMsg) {
        super.onError(code, errorMsg);
        Toast.makeText(activity, "取消点赞失败", Toast.LENGTH_SHORT)
                .show();
    }
}
