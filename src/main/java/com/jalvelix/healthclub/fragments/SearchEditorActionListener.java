/*
 * Runs KnowledgeFragment.performSearch() when the editor reports action id 3; any other action id
 * does nothing here.
 */
package com.jalvelix.healthclub.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final KnowledgeFragment knowledgeFragment;

    SearchEditorActionListener(KnowledgeFragment knowledgeFragment) {
        this.knowledgeFragment = knowledgeFragment;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 3) {
            knowledgeFragment.performSearch();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs,
        // even after a search.
        return false;
    }
}
