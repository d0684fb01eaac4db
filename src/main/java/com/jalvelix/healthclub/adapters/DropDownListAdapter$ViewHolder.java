/*
 * Holds the one TextView of a drop-down row. Its constructor injects that view from the inflated
 * row.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;

public class DropDownListAdapter$ViewHolder {

        @InjectView(R.id.drop_down_item)
        TextView item;

        public DropDownListAdapter$ViewHolder(View convertView) {
            ButterKnife.inject(DropDownListAdapter$ViewHolder.this, convertView);
        }
    }
