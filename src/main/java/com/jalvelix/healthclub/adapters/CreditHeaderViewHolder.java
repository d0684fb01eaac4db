package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

/**
 * Holds the month label of a sticky header row in PractiseCreditAdapter.
 */
class CreditHeaderViewHolder {
    final TextView month;

    CreditHeaderViewHolder(View view) {
        month = (TextView) view.findViewById(R.id.credit_month);
    }
}
