/*
 * Each row is its inflated layout, used as its own holder; bindItem fills in the card, the amount
 * and the time.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.RetrieveRecord;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.List;

/**
 * Past withdrawals (RecordWithdrawalActivity). setRefresh(true) makes the next addData replace the list.
 */
public class RetrieveRecordAdapter extends BaseListAdapter<RetrieveRecord, View> {

    public RetrieveRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Appends, or replaces the rows if setRefresh(true) came first; null adds nothing but still
     * redraws.
     */
    public void addData(List<RetrieveRecord> list) {
        addItems(list);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_withdrawal_record, parent, false);
    }

    @Override
    public View createViewHolder(View convertView, int position) {
        return convertView;
    }

    /**
     * Shows the bank name, two spaces, 尾号 and the last four characters of cardNo, which needs at
     * least four. The amount shows as ¥ with two decimals, so 50 gives ¥50.00, and createTime goes
     * through DateUtils2.formatDateTime.
     */
    @Override
    public void bindItem(Context context, View view, RetrieveRecord record, int position) {
        ((TextView) view.findViewById(R.id.bank_name_number)).setText(String.format("%s  尾号%s", record.bankName,
                record.cardNo.substring(record.cardNo.length() - 4)));
        ((TextView) view.findViewById(R.id.money)).setText(String.format("¥%.2f", record.requireMoney));
        ((TextView) view.findViewById(R.id.time)).setText(DateUtils2.formatDateTime(record.createTime));
    }
}
