/*
 * Pays for an order identified by the ORDER_ID and ORDER_TYPE extras. onCreate registers on the
 * bus and loads the payment summary; showPayInfo then fills the totals and picks the method,
 * forcing the wallet when it covers the order and otherwise defaulting to WeChat. pay sends one of
 * three API requests chosen by selectedPayment, and an OffsetValue event with offset 0 triggers a
 * status query for payOrderId. onDestroy unregisters from the bus and, for EXERCISE_FUND orders,
 * posts an EmptyRecord.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.AlipayPayment;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.FundPayQueryResponse;
import com.jalvelix.healthclub.model.OrderPayment;
import com.jalvelix.healthclub.model.WeChatPayResponse;
import com.jalvelix.healthclub.event.EmptyRecord;
import com.jalvelix.healthclub.event.OffsetValue;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

import retrofit.Call;

public class FundPayActivity extends BaseActivity {

    @InjectView(R.id.fund_total)
    TextView fundTotal;
    @InjectView(R.id.wallet_total)
    TextView walletTotal;
    @InjectView(R.id.amount)
    TextView amount;
    @InjectView(R.id.wechat_pay)
    CheckedTextView wechatPay;
    @InjectView(R.id.alipay)
    CheckedTextView alipay;
    @InjectView(R.id.hint_enough_money)
    TextView hintEnoughMoney;

    /**
     * Holds one of the PAY_ constants; before showPayInfo runs it is 0, which equals PAY_WECHAT,
     * so pay would take that branch.
     */
    int selectedPayment;

    private String orderType;
    private String orderId;
    private String title;

    // Payment methods; PAY_WALLET is selected when the wallet covers the whole order
    public static int PAY_WALLET = -1;
    public static int PAY_WECHAT = 0;
    public static int PAY_ALIPAY = 1;

    double amountValue;
    String payOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.inject(this);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);

        orderType = getIntent().getStringExtra("ORDER_TYPE");
        orderId = getIntent().getStringExtra("ORDER_ID");
        title = getIntent().getStringExtra("TITLE");

        // Pairs with the unregister in onDestroy; @Subscribe methods receive events only between
        // the two calls.
        BusProvider.getBus().register(this);

        if (title != null) {
            setTitle(title);
        }

        loadPayInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Calling equals on the constant keeps a missing ORDER_TYPE extra from throwing.
        if ("EXERCISE_FUND".equals(orderType)) {
            BusProvider.getBus().post(new EmptyRecord());
        }

        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onWXPayResponse(OffsetValue offsetValue) {
        // Only offset 0 starts a status query; any other offset is ignored.
        switch (offsetValue.offset) {
            case 0:
                // Without a pay order id there is nothing to query, so the event is dropped while
                // payOrderId is null or empty.
                if (StringUtils.isEmpty(payOrderId))
                    return;

                Call<ApiResponse<FundPayQueryResponse>> task4 = RetrofitClient.getExerciseApi().getPaymentStatus(payOrderId);
                new FundPayQueryTask(this, this, "正在确认支付状态...").execute(task4);
                break;
        }
    }

    @OnClick({R.id.wechat_pay, R.id.alipay})
    public void selectPayment(View view) {
        // Any id other than wechat_pay selects PAY_ALIPAY.
        switch (view.getId()) {
            case R.id.wechat_pay:
                selectPayment2(PAY_WECHAT);
                break;
            default:
                selectPayment2(PAY_ALIPAY);
        }
    }

    private void selectPayment2(int payment) {
        selectedPayment = payment;

        // Both views are cleared first, so PAY_WALLET leaves neither checked, while PAY_WECHAT or
        // PAY_ALIPAY leaves exactly one checked.
        wechatPay.setChecked(false);
        alipay.setChecked(false);

        if (PAY_WECHAT == payment) {
            wechatPay.setChecked(true);
        } else if (PAY_ALIPAY == payment) {
            alipay.setChecked(true);
        }
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // Maps each method to its request: PAY_ALIPAY creates an Alipay payment, PAY_WECHAT
        // creates a WeChat payment, and PAY_WALLET pays from the wallet; any other value sends
        // nothing.
        if (selectedPayment == PAY_ALIPAY) {
            initStatusBarHelper();
        } else if (selectedPayment == PAY_WECHAT) {
            submitWalletOrder();
        } else if (selectedPayment == PAY_WALLET) {
            cancelOrder();
        }
    }

    public static void startRaceFund(BaseActivity activity, String orderId) {
        Intent intent = new Intent(activity, FundPayActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_TYPE", "RACE_FUND");
        // Request code 1 is the code that CreateRaceActivity.onActivityResult handles.
        activity.startActivityForResult(intent, 1);
    }

    private void initStatusBarHelper() {
        Call<ApiResponse<AlipayPayment>> task3 = RetrofitClient.getExerciseApi().createAlipayPayment(orderId,
                orderType);
        new FundPayPrepayTask(this, this, "正在创建订单信息...").execute(task3);
    }

    private void submitWalletOrder() {
        Call<ApiResponse<WeChatPayResponse>> task2 = RetrofitClient.getExerciseApi().createWxPayment(orderId, orderType);
        new WeChatPayTask(this, this, "正在创建订单信息...").execute(task2);
    }

    void showPayInfo(OrderPayment orderPayment) {
        // When the wallet alone pays, both external options are disabled and the hint is shown;
        // otherwise WeChat is preselected and the options stay enabled. Amounts are formatted with
        // %.2f, so a total of 12.5 shows as 12.50元.
        boolean enoughMoney = orderPayment.payWithInternalWallet();

        hintEnoughMoney.setVisibility(enoughMoney ? View.VISIBLE : View.GONE);

        wechatPay.setEnabled(!enoughMoney);
        alipay.setEnabled(!enoughMoney);
        selectPayment2(enoughMoney ? PAY_WALLET : PAY_WECHAT);

        Spanned spanned = Html.fromHtml(String.format(
                "合练基金总额：<font color=\"#1EBCD3\">%.2f元</font>", orderPayment
                        .getTotal()));
        fundTotal.setText(spanned);

        spanned = Html.fromHtml(String.format(
                "钱包总额：<font color=\"#1EBCD3\">%.2f元</font>", orderPayment
                        .getWallet()));
        walletTotal.setText(spanned);
        amount.setText(String.format("%.2f元", orderPayment.getPayment()));
    }

    private void loadPayInfo() {
        Call<ApiResponse<OrderPayment>> task1 = RetrofitClient.getExerciseApi().getBeforePayment(orderId,
                orderType);
        new FundPayInfoTask(this, this).execute(task1);
    }

    private void cancelOrder() {
        Call<ApiResponse<Void>> task2 = RetrofitClient.getExerciseApi().payFromWallet(orderId,
                orderType);
        new FundPaySuccessTask(this, this).execute(task2);
    }
}
