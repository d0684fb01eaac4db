/*
 * Binds KnowledgeFragment's refresh layout, list view, search box and content container from a
 * root view, and attaches a KnowledgeSearchClickListener to the search button. The button is
 * looked up but stored in no field, so reset clears only the four view fields. inject must run
 * before the fragment touches any of them.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class KnowledgeFragment$$ViewInjector<T extends KnowledgeFragment> implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.knowledge_list, "field 'knowledgeListView'");
        target.knowledgeListView = finder.castView(view, R.id.knowledge_list, "field 'knowledgeListView'");
        view = finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
        target.searchInput = finder.castView(view, R.id.search_input, "field 'searchInput'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // Only the method is bound for this id, so the lookup result is used just to set the click
        // listener.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'performSearch'");
        view.setOnClickListener(
                new KnowledgeSearchClickListener(this, target)
        );
    }

    @Override
    public void reset(T target) {
        target.refreshLayout = null;
        target.knowledgeListView = null;
        target.searchInput = null;
        target.llContent = null;
    }
}
