/*
 * Debounced click handler that passes a back-button tap to PortraitPresenter.onBackBtnClick().
 * ButterKnife's base class ignores rapid repeat taps, so the presenter sees one call per burst.
 */
package com.jalvelix.healthclub.actvities;

class BackButtonClickListener2 extends butterknife.internal.DebouncingOnClickListener {

    final PortraitPresenter$$ViewInjector injector;
    final PortraitPresenter presenter;


    BackButtonClickListener2(
            PortraitPresenter$$ViewInjector viewInjector, PortraitPresenter portraitPresenter) {

        injector = viewInjector;
        presenter = portraitPresenter;
    }
    public void doClick(android.view.View view) {
        presenter.onBackBtnClick();
    }
}
