/*
 * Forwards a debounced click to KnowledgeFragment.performSearch(), the same method
 * SearchEditorActionListener calls from the keyboard. The DebouncingOnClickListener base drops
 * rapid repeat taps.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KnowledgeSearchClickListener extends DebouncingOnClickListener {
    final KnowledgeFragment$$ViewInjector viewInjector;
    final KnowledgeFragment knowledgeFragment;

    KnowledgeSearchClickListener(KnowledgeFragment$$ViewInjector viewInjector, KnowledgeFragment knowledgeFragment) {
        this.viewInjector = viewInjector;
        this.knowledgeFragment = knowledgeFragment;
    }

    @Override
    public void doClick(View view) {
        knowledgeFragment.performSearch();
    }
}
