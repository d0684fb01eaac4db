/*
 * Binds the knowledge row holder's image, title and sub-title fields to their views, and clears
 * them again in reset. Each lookup requires the view to be present and casts it to the field's
 * type, so a missing id stops the injection.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class KnowledgeListAdapter$ViewHolder$$ViewInjector<T extends KnowledgeListAdapter$ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.knowledge_image, "field 'image'");
        target.image = finder.castView(view, R.id.knowledge_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.knowledge_title, "field 'title'");
        target.title = finder.castView(view, R.id.knowledge_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
        target.subTitle = finder.castView(view, R.id.sub_title, "field 'subTitle'");
    }

    /**
     * Must null the same three fields that inject assigns.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.title = null;
        target.subTitle = null;
    }
}
