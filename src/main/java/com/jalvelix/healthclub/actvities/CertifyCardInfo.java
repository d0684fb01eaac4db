/*
 * The card arrives as JSON in the intent and is parsed back in onCreate to fill the two labels.
 * The agreement link opens BankServerAgreement. sure sends the number, the bank and the typed name
 * to bindBankCard, and AddCardTask handles the reply.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

/**
 * Step 2 of adding a bank card: shows the looked-up card and bank, takes the holder's name and binds the card.
 */
public class CertifyCardInfo extends BaseActivity {
    @InjectView(R.id.tv_card_no)
    TextView tvCardNo;
    @InjectView(R.id.tv_bank_name)
    TextView tvBankName;
    @InjectView(R.id.et_user_name)
    EditText etUserName;
    BankCard bankCard;

    public static void start(BaseActivity activity, BankCard bankCard) {
        Intent intent = new Intent(activity, CertifyCardInfo.class);
        // The extra key is shared with ConfirmWithdrawalActivity. The card travels as a JSON
        // string made by GsonUtils.toJson2, which onCreate reverses with fromJson3.
        intent.putExtra(ConfirmWithdrawalActivity.bankCardExtra, GsonUtils.toJson2(bankCard));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify_card_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        // The extra must be present and must parse to a card, because the card's getters are
        // called right after with no null check.
        bankCard = GsonUtils.fromJson3(getIntent().getStringExtra(ConfirmWithdrawalActivity.bankCardExtra), BankCard.class);
        tvCardNo.setText(bankCard.getCardNo());
        tvBankName.setText(bankCard.getBankName());
    }

    @OnClick(R.id.tv_agreement)
    public void openAgreement() {
        BankServerAgreement.start(this);
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // bindBankCard takes the fields already encoded.
        Map<String, String> data = new HashMap<>();
        // Uri.encode percent-encodes everything outside the unreserved set, so a space becomes %20
        // and names with spaces or non-ASCII letters go into the map already escaped.
        data.put("cardNo", Uri.encode(bankCard.getCardNo()));
        data.put("bankName", Uri.encode(bankCard.getBankName()));
        data.put("userName", Uri.encode(etUserName.getText().toString()));
        Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().bindBankCard(data);
        new AddCardTask(this, this).execute(call);
    }
}
