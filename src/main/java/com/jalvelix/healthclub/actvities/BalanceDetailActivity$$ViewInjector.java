/*
 * Binds BalanceDetailActivity's views. inject looks up five required views in the source, casts
 * each into the matching activity field, and wires both radio buttons to the activity's
 * showDropDown handler. reset sets every bound field back to null. ButterKnife.inject in the
 * activity runs this class, so the fields can be used only after that call and before reset.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class BalanceDetailActivity$$ViewInjector<T extends BalanceDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field description when the layout lacks the id.
        // A missing view therefore fails at injection instead of leaving a null field.
        target.dropDownHeader =
                finder.castView(finder.findRequiredView(source, R.id.drop_down_header, "field 'dropDownHeader'"), R.id.drop_down_header,
                        "field 'dropDownHeader'");
        View view;
        view = finder.findRequiredView(source, R.id.balance_type, "field 'balanceType' and method 'showDropDown'");
        target.balanceType = finder.castView(view, R.id.balance_type, "field 'balanceType'");
        // ButterKnife's debouncing listener drops rapid repeat clicks. The clicked view is passed
        // on, so showDropDown can tell balance_type from balance_time by its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.showDropDown(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.balance_time, "field 'balanceTime' and method 'showDropDown'");
        target.balanceTime = finder.castView(view, R.id.balance_time, "field 'balanceTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.showDropDown(clickedView);
            }
        });
        target.balanceList = finder.castView(finder.findRequiredView(source, R.id.balance_list, "field 'balanceList'"), R.id.balance_list,
                "field 'balanceList'");
        target.refreshLayout =
                finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                        "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.dropDownHeader = null;
        target.balanceType = null;
        target.balanceTime = null;
        target.balanceList = null;
        target.refreshLayout = null;
    }
}
