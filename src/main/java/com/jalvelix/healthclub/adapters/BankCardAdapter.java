/*
 * Card-named wrappers over BaseListAdapter. Each row is its inflated layout, used as its own
 * holder, and bindItem shows the bank name, the last four characters of the card number and a
 * check on the selected row.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.BankCard;

import java.util.List;

/**
 * The user's bank cards to withdraw to (ChooseCardActivity); the row at selectedPosition is checked.
 */
public class BankCardAdapter extends BaseListAdapter<BankCard, View> {
    /**
     * Changing it redraws rows only once the list is next notified.
     */
    public int selectedPosition;

    public BankCardAdapter(Context context) {
        super(context);
    }

    public void clearCards() {
        // Does not notify; the following addCards does.
        clearItems(false);
    }

    public void addCards(List<BankCard> list) {
        addItems(list);
    }

    public void removeCard(int position) {
        removeItem(position);
    }

    public BankCard getCard(int position) {
        return getItem(position);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_bank_card, parent, false);
    }

    @Override
    public View createViewHolder(View convertView, int position) {
        return convertView;
    }

    @Override
    public void bindItem(Context context, View view, BankCard card, int position) {
        // The card number needs at least four characters: 0000111122223333 shows 尾号3333.
        String cardNo = card.getCardNo();
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(card.getBankName());
        ((TextView) view.findViewById(R.id.tv_card_id)).setText("尾号" + cardNo.substring(cardNo.length() - 4));
        // Only the row at selectedPosition shows the check; INVISIBLE keeps the space it takes in
        // the layout.
        view.findViewById(R.id.iv_selected).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
