/*
 * Click handler on a CertifyCardInfo view that opens the agreement; the debouncing base class
 * ignores rapid repeat clicks, so one tap opens it once.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
	final CertifyCardInfo$$ViewInjector injector;
	final CertifyCardInfo activity;

	AgreementClickListener(CertifyCardInfo$$ViewInjector viewInjector, CertifyCardInfo certifyCardInfo) {
		this.injector = viewInjector;
		this.activity = certifyCardInfo;
	}

	@Override
	public void doClick(View view) {
		activity.openAgreement();
	}
}
