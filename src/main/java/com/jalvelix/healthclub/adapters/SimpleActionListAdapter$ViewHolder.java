/*
 * Fills one action row from a RecordEntity by writing three formatted values into the name, times
 * and frequency views.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.RecordEntity;

public class SimpleActionListAdapter$ViewHolder {

    @InjectView(R.id.action_name)
    TextView name;

    @InjectView(R.id.action_times)
    TextView times;

    @InjectView(R.id.action_frequency)
    TextView frequency;

    public SimpleActionListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bind(RecordEntity record) {
        name.setText(record.getImageUrl());

        String text = String.format("%d次", record.getStatus());
        times.setText(text);

        // getCreatedAt is divided by 1000 with integer division before formatting, so 45500 shows
        // as 45 followed by the suffix.
        text = String.format("%d\"/次", record.getCreatedAt() / 1000);
        frequency.setText(text);
    }
}
