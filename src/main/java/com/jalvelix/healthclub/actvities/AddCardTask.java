/*
 * Handles a successful card-adding request started from CertifyCardInfo: it closes that screen,
 * shows a toast and posts the added card on the event bus so listeners can pick it up.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.DataWrapper;
import com.jalvelix.healthclub.util.BusProvider;

class AddCardTask extends ActivityAsyncTask<Void> {
	final CertifyCardInfo info;

	public AddCardTask(CertifyCardInfo certifyCardInfo, BaseActivity activity) {
		super(activity);
		info = certifyCardInfo;
	}

	@Override
	protected void onSuccess(Void result) {
		info.finish();
		Toast.makeText(info, "添加成功", Toast.LENGTH_SHORT).show();
		BusProvider.getBus().post(new DataWrapper(info.bankCard));
	}

}
