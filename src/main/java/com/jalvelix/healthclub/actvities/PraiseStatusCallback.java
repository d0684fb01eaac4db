/*
 * Loads whether the user has praised the counselor. On success it enables the praise control,
 * stores isLike in praised, and shows the checked icon for 0 or the normal icon otherwise. On
 * failure it disables the control and shows a network error toast.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;

import java.util.Map;

class PraiseStatusCallback extends ActivityAsyncTask<Map<String, Object>> {
    final CounselorDetailActivity activity;

    public PraiseStatusCallback(CounselorDetailActivity activity,
                                BaseActivity context, String loading) {
        super(context, loading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Map<String, Object> data) {
        activity.llPraise.setEnabled(true);
        // isLike must be present, and its string form must be an integer; for example, 0 or "1".
        activity.praised = Integer.parseInt(data.get("isLike").toString());
        if (activity.praised == 0) {
            activity.ivPraise.setImageResource(R.drawable.ic_praise_checked);
        } else {
            activity.ivPraise.setImageResource(R.drawable.ic_praise_normal);
        }

    }

    @Override
    protected void onError(int code, String errorMsg) {
        super.onError(code, errorMsg);
        activity.llPraise.setEnabled(false);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT)
                .show();
    }
}
