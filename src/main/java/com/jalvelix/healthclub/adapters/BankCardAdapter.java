package com.jalvelix.healthclub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.BankCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards to withdraw to (ChooseCardActivity); the row at selectedPosition is checked.
 */
public class BankCardAdapter extends BaseAdapter {
    public int selectedPosition;
    private final List<BankCard> cards = new ArrayList<>();

    public void clearCards() {
        cards.clear();
    }

    public void addCards(List<BankCard> list) {
        cards.addAll(list);
    }

    public void removeCard(int position) {
        cards.remove(position);
    }

    public BankCard getCard(int position) {
        return cards.get(position);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false);
        }
        BankCard card = cards.get(position);
        String cardNo = card.getCardNo();
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(card.getBankName());
        ((TextView) view.findViewById(R.id.tv_card_id)).setText("尾号" + cardNo.substring(cardNo.length() - 4));
        view.findViewById(R.id.iv_selected).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
