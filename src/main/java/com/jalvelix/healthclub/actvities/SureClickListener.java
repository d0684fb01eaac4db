/*
 * Click handler that calls CertifyCardInfo.sure when its view is tapped; the debouncing base class
 * ignores rapid repeat taps, so the confirm step runs once.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureClickListener extends DebouncingOnClickListener {
	final CertifyCardInfo$$ViewInjector injector;
	final CertifyCardInfo activity;

	SureClickListener(CertifyCardInfo$$ViewInjector viewInjector, CertifyCardInfo certifyCardInfo) {
		this.injector = viewInjector;
		this.activity = certifyCardInfo;
	}

	@Override
	public void doClick(View view) {
		activity.sure();
	}
}
