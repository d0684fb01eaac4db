/*
 * Debounced click handler that sends a tap to AmountFrozenExplainActivity.exit(). The ButterKnife
 * base class drops repeat clicks that arrive before it re-enables itself, so exit runs once per
 * burst of taps.
 */
package com.jalvelix.healthclub.actvities;

class AmountFrozenExitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final AmountFrozenExplainActivity$$ViewInjector injector;
    final AmountFrozenExplainActivity activity;

    AmountFrozenExitClickListener(
            AmountFrozenExplainActivity$$ViewInjector injector, AmountFrozenExplainActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.exit();
    }
}
