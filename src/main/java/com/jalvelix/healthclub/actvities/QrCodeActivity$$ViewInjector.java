/*
 * Hooks the share button of QrCodeActivity to a click listener holding this injector and the
 * target; no fields are bound, so reset has nothing to clear.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class QrCodeActivity$$ViewInjector<T extends QrCodeActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.btn_share, "method 'share'")).setOnClickListener(new QrCodeShareClickListener(this, target));
    }

    @Override
    public void reset(T target) {
    }
}
