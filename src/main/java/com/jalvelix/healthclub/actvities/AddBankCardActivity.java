/*
 * The screen collects a card number and sends it to the plan API's getBankName lookup. The reply
 * is handled by BankCardCallback, which is given this activity for both of its arguments.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;

import retrofit.Call;

/**
 * Step 1 of adding a bank card: the card number is looked up (getBankName); a known one goes on to CertifyCardInfo.
 */
public class AddBankCardActivity extends BaseActivity {
    @InjectView(R.id.et_card_number)
    EditText etCardNumber;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddBankCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        // ButterKnife.inject fills etCardNumber, which BtnNext reads, so injection must happen
        // before any click can arrive.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_next)
    public void BtnNext() {
        // Only spaces are stripped, so "1234 5678" becomes "12345678". Other separators, and an
        // empty field, are sent as they are.
        String cardNo = etCardNumber.getText().toString().replace(" ", "");
        Call<ApiResponse<BankCard>> call = RetrofitClient.getPlanApi().getBankName(cardNo);
        new BankCardCallback(this, this).execute(call);
    }
}
