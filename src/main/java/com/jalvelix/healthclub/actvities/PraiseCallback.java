/*
 * Handles the result of a praise request on the counselor detail screen. On success it sets
 * praised to 0, which means praised (matching PraiseStatusCallback), raises the shown count and
 * shows the checked icon. On failure it runs the base error handling, then shows a failure toast.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;

class PraiseCallback extends ActivityAsyncTask<Void> {
    final CounselorDetailActivity activity;

    public PraiseCallback(CounselorDetailActivity activity,
                          BaseActivity context, String loading) {
        super(context, loading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void data) {
        Toast.makeText(activity, "点赞成功", Toast.LENGTH_SHORT).show();
        activity.praised = 0;
        String name = activity.praiseCount.getText().toString();
        // The count label must hold an integer; for example, "4" becomes "5".
        activity.praiseCount.setText(""+(Integer.parseInt(name)+1));
        activity.ivPraise.setImageResource(R.drawable.ic_praise_checked);
    }

    @Override
    protected void onError(int code, String errorMsg) {
        super.onError(code, errorMsg);
        Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT)
                .show();
    }
}
