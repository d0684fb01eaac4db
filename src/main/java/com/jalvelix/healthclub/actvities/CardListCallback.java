/*
 * Fills the card chooser from a card-list request. On success the adapter is emptied first, then
 * refilled only when cards arrived. The confirm button is enabled only when at least one card came
 * back, so an empty or null list leaves it disabled.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.BankCard;

import java.util.List;

class CardListCallback extends ActivityAsyncTask<List<BankCard>> {
    final ChooseCardActivity activity;

    public CardListCallback(ChooseCardActivity activity,BaseActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<BankCard> data) {
        activity.adapter.clearCards();
        if(data !=null && data.size()>0){
            activity.adapter.addCards(data);
            activity.adapter.notifyDataSetChanged();
            activity.btnSure.setEnabled(true);
        }else{
            activity.adapter.notifyDataSetChanged();
            activity.btnSure.setEnabled(false);
        }

    }

    @Override
    protected void onFinished(){
        super.onFinished();
    }
}
