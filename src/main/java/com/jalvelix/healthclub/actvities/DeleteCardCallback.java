/*
 * Applies a successful card deletion to the chooser. It shows a toast, removes the card at the
 * captured row, resets the selection to row 0 and redraws. When no cards remain, the confirm
 * button is disabled.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

class DeleteCardCallback extends ActivityAsyncTask<Void> {
    final ChooseCardActivity activity;
    private int position;

    public DeleteCardCallback(ChooseCardActivity activity,BaseActivity context,String message,int position) {
        super(context,message);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onSuccess(Void data) {
        Toast.makeText(activity,"删除成功",Toast.LENGTH_SHORT).show();
        activity.adapter.removeCard(position);
        activity.adapter.selectedPosition =0;
        activity.adapter.notifyDataSetChanged();
        if(activity.adapter.getCount()<1){
            activity.btnSure.setEnabled(false);
        }
    }

    @Override
    protected void onFinished(){
        super.onFinished();
    }
}
