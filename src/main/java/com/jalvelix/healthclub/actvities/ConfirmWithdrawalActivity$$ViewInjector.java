/*
 * Binds ConfirmWithdrawalActivity's views: the card holder name, masked card number, bank name,
 * amount input, confirm button, balance line and content layout. The confirm button is both stored
 * in suer and given a click listener, so one lookup serves the field and the handler; the record
 * link only gets a listener. reset clears every stored field and leaves the listeners attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class ConfirmWithdrawalActivity$$ViewInjector<T extends ConfirmWithdrawalActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.tvCardId = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'"), R.id.tv_card_id, "field 'tvCardId'");
        target.tvCardName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'"), R.id.tv_card_name, "field 'tvCardName'");
        target.tvMoney = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = (View)finder.findRequiredView(source, R.id.btn_sure, "field 'suer' and method 'sure'");
        target.suer = (Button)finder.castView(view, R.id.btn_sure, "field 'suer'");
        view.setOnClickListener(new WithdrawSureClickListener(this, target));
        target.balance = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
        target.llContent = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        // tv_record is not kept in a field, so reset has nothing to clear for it.
        view = (View)finder.findRequiredView(source, R.id.tv_record, "method 'widthDrawalRecord'");
        view.setOnClickListener(new WithdrawRecordClickListener(this, target));
    }

    @Override public void reset(T target) {
        target.name = null;
        target.tvCardId = null;
        target.tvCardName = null;
        target.tvMoney = null;
        target.suer = null;
        target.balance = null;
        target.llContent = null;
    }
}
