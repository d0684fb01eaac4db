/*
 * Lets the user confirm a withdrawal to a bank card passed in as JSON. onCreate reads the card and
 * the session user, then fills in the card details and the withdrawable balance and watches the
 * amount field. sure() checks the amount against that balance and asks for the login password in a
 * dialog; submitWithdrawal sends the request with an amount and card id. The confirm button is
 * enabled only while the input parses to a positive number, and onResume clears the input each
 * time the screen returns.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.util.Map;

import retrofit.Call;

public class ConfirmWithdrawalActivity extends BaseActivity implements TextWatcher, View.OnTouchListener {

    public static String bankCardExtra = "BANKCARD";
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.tv_card_id)
    TextView tvCardId;
    @InjectView(R.id.tv_card_name)
    TextView tvCardName;
    @InjectView(R.id.tv_money)
    EditText tvMoney;
    @InjectView(R.id.btn_sure)
    Button suer;
    @InjectView(R.id.balance)
    TextView balance;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    BankCard bankCard;
    User balanceInfo;
    double inputMoney;
    private double usableMoney;
    /**
     * Started for result with request code 1; the card is serialized to JSON under bankCardExtra
     * and read back in onCreate.
     */
    public static void start(BaseActivity aty, BankCard bankCard) {
        Intent intent = new Intent(aty, ConfirmWithdrawalActivity.class);
        intent.putExtra(bankCardExtra, GsonUtils.toJson2(bankCard));
        aty.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);
        bankCard = GsonUtils.fromJson3(getIntent().getStringExtra(bankCardExtra), BankCard.class);
        balanceInfo = UserSession.getCurrentUser();
        // Without a card nothing can be shown, so the screen closes before showBalance, which
        // dereferences bankCard.
        if (bankCard == null) {
            finish();
            return;
        }
        showBalance(balanceInfo);
        tvMoney.addTextChangedListener(this);
        llContent.setOnTouchListener(this);
        BusProvider.getBus().register(this);
    }

    public void showBalance(User user) {
        name.setText(bankCard.getUserName());
        // Masks the middle of the card number, keeping the first six and last four characters:
        // "6222020012345678" shows as "622202******5678". The number needs at least six
        // characters.
        String carId = bankCard.getCardNo().substring(0, 6) + "******" + bankCard.getCardNo().substring(bankCard.getCardNo().length() - 4);
        tvCardId.setText(carId);
        tvCardName.setText(bankCard.getBankName());
        usableMoney = user.getUsableMoney();
        // The withdrawable amount is usable money minus initial money, shown with two decimals:
        // usable 150.00 and initial 50.00 show 100.00元.
        Spanned text = Html.fromHtml(String.format("可提取余额：<font color=\"#1EBCD3\">%.2f元</font>", usableMoney - user.getInitialMoney()));
        balance.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the text fires onTextChanged with an empty string, which also disables the
        // button; the explicit disable keeps it off either way.
        tvMoney.setText("");
        suer.setEnabled(false);
    }

    @OnClick(R.id.tv_record)
    public void widthDrawalRecord() {
        RecordWithdrawalActivity.start(this);
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        inputMoney = Double.parseDouble(tvMoney.getText().toString());
        // Uses the same limit as the balance line: with 100.00 withdrawable, 100.01 is refused
        // with a toast while 100.00 opens the password dialog.
        if (inputMoney > usableMoney - balanceInfo.getInitialMoney()) {
            Toast.makeText(this, "超出本次可提现金额", Toast.LENGTH_SHORT).show();
        } else {
            new CustomDialogBuilder(this).setTitle(
                    "请输入您的登录密码").setPasswordVisible(true).setPositiveButton("确定",
                    new WithdrawPasswordListener(this)).setNegativeButton("取消",
                    new WithdrawCancelListener(this)).create().show();
        }
    }

    void submitWithdrawal(double money, String bankCardId) {
        Call<ApiResponse<Map<String, String>>> call = RetrofitClient.getExerciseApi().requestRetrieve(money, bankCardId);
        new WithdrawSubmitCallback(this, this).execute(call);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        if (temp.contains(".")) {
            int posDot = temp.indexOf(".");
            // Cuts the input to two decimals: "12.345" has its dot at 2, and 2 + 3 = 5 is below
            // the length of 6, so the text becomes "12.34". setText then calls this method again
            // with the shortened text.
            if (posDot + 3 < temp.length()) {
                temp = temp.substring(0, posDot + 3);
                tvMoney.setText(temp);
                tvMoney.setSelection(temp.length());
            }
        }
        // A lone "." cannot be parsed, so it and empty text disable the button; "0.00" parses to 0
        // and disables it too.
        if (temp.length() > 0 && !".".equals(temp)) {
            double num = Double.parseDouble(temp);
            suer.setEnabled(num > 0 ? true : false);
        } else {
            suer.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.hideKeyboard();
        // Returning false leaves the touch unconsumed, so views in the layout still receive it
        // after the keyboard is hidden.
        return false;
    }
}
