/*
 * Subclasses supply onPaySuccess and onPayFailure. Execute with one payment: its orderInfo goes to
 * the SDK on a worker thread, and the result string is checked back on the main thread.
 */
package com.jalvelix.healthclub.actvities.pay;

import android.os.AsyncTask;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.AlipayPayment;

/**
 * Pays an Alipay order with the Alipay SDK off the main thread; resultStatus 9000 is paid, anything else is not.
 */
public abstract class AlipayPayTask extends AsyncTask<AlipayPayment, Void, String> {
    private final BaseActivity activity;

    public AlipayPayTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(AlipayPayment... payments) {
        // Only the first payment passed to execute is paid, and pay blocks until the SDK returns.
        return new PayTask(activity).pay(payments[0].orderInfo, true);
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result counts as not paid, and a toast says so before onPayFailure.
        if (result != null && result.contains("resultStatus={9000}")) {
            onPaySuccess();
        } else {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
            onPayFailure();
        }
    }

    public abstract void onPaySuccess();

    public abstract void onPayFailure();
}
