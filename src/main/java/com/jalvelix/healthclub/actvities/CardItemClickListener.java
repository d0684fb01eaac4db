/*
 * Marks the tapped row as the selected card in the card chooser's adapter and redraws the list so
 * the new selection shows.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCardActivity activity;

    CardItemClickListener(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.selectedPosition = position;
        activity.adapter.notifyDataSetChanged();
    }
}
