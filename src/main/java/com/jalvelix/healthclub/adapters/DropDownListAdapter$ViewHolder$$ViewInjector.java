/*
 * Puts the single text view of a drop-down row into DropDownListAdapter$ViewHolder.item, and
 * clears it again in reset.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class DropDownListAdapter$ViewHolder$$ViewInjector<T extends DropDownListAdapter$ViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // The drop_down_item view is required and is cast to TextView.
        target.item = finder.castView(finder.findRequiredView(source, R.id.drop_down_item, "field \'item\'"), R.id.drop_down_item, "field \'item\'");
    }

    @Override
    public void reset(T target) {
        target.item = null;
    }
}
