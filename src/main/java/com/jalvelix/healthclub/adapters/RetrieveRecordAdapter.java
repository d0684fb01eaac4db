package com.jalvelix.healthclub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.RetrieveRecord;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Past withdrawals (RecordWithdrawalActivity). setRefresh(true) makes the next addData replace the list.
 */
public class RetrieveRecordAdapter extends BaseAdapter {
    private final List<RetrieveRecord> records = new ArrayList<>();
    private boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void addData(List<RetrieveRecord> list) {
        if (refresh) {
            records.clear();
            refresh = false;
        }
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_record, parent, false);
        }
        RetrieveRecord record = records.get(position);
        ((TextView) view.findViewById(R.id.bank_name_number)).setText(String.format("%s  尾号%s", record.bankName,
                record.cardNo.substring(record.cardNo.length() - 4)));
        ((TextView) view.findViewById(R.id.money)).setText(String.format("¥%.2f", record.requireMoney));
        ((TextView) view.findViewById(R.id.time)).setText(DateUtils2.formatDateTime(record.createTime));
        return view;
    }
}
