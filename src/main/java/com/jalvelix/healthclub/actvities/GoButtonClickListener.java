/*
 * Debounced click handler that sends a go-button tap to PortraitPresenter.onGoBtnClick().
 * ButterKnife's base class swallows quick repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class GoButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PortraitPresenter$$ViewInjector injector;

    final PortraitPresenter presenter;

    GoButtonClickListener(
            PortraitPresenter$$ViewInjector injector, PortraitPresenter presenter) {

        this.injector = injector;
        this.presenter = presenter;
    }

    public void doClick(android.view.View view) {
        presenter.onGoBtnClick();
    }
}
