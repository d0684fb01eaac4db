/*
 * Robolectric tests of wallet, bank card, withdrawal, fund payment, coupon and VIP screens against
 * the test backend. logIn makes AsyncTasks run inline and logs in a fresh user; its numeric id
 * keys that user's server state. Each test seeds money, credits, cards or races through
 * WalletEndpoints, BackendState or the API. It then drives the screens in order, opening each one
 * from the intent the previous screen started, and asserts on both the views and the server state.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.BackendState;
import backend.WalletEndpoints;

import static com.jalvelix.healthclub.TestBackend.click;
import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, bank cards, withdrawal, paying fund orders, coupons and VIP. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The backend's in-memory state, read directly to check balances, VIP status and credits after
     * each action.
     */
    private BackendState state;
    private User user;
    /**
     * The logged-in user's id as a number, which is how WalletEndpoints and BackendState look
     * users up.
     */
    private long uid;

    @Before
    public void logIn() throws Exception {
        // AsyncTask jobs run on submission, so requests finish during the click, and idle() then
        // delivers their posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        user = TestBackend.loginNewUser();
        uid = Long.parseLong(user.getId());
        state = TestBackend.server().state();
    }

    /** The session user as the server now has it (as SettingFragment reloads it), with the password hash the app checks. */
    private void reloadUser() throws Exception {
        // Tests call this after changing money or credits in the state directly, so that the
        // session user carries the new figures.
        User fresh = RetrofitClient.getMainApi().getUserInfo().execute().body().getData();
        fresh.setPassword(HashUtils.hash(TestBackend.PASSWORD));
        UserSession.setCurrentUser(fresh);
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup takes the screen through resume, and idling then runs the callbacks of loads it
        // started, so its data is shown.
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type, Intent started) {
        // Checks the target class first, so a wrong navigation fails here with a clear mismatch.
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return screen;
    }

    private String bindCard(String cardNo) throws Exception {
        Map<String, String> card = new HashMap<>();
        card.put("cardNo", cardNo);
        card.put("userName", "Zhang");
        assertTrue(RetrofitClient.getMainApi().bindBankCard(card).execute().body().isSuccess());
        // Returns the first card's id, so it is only meaningful while the user has a single bound
        // card.
        return RetrofitClient.getMainApi().getBankCards().execute().body().getData().get(0).getId();
    }

    private String createRace() throws Exception {
        // 86400000 ms is one day, so this is tomorrow's date in yyyy-MM-dd form.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        // The 10 is the race fund amount, which the pay tests later expect to see charged and
        // frozen.
        return RetrofitClient.getSettingsApi().createInvite(10, tomorrow, "PRIVATE").execute().body().getData().getId();
    }

    private FundPayActivity openRaceFund(String raceId) {
        // The pay screen is started for a result, so it needs a host activity, and its intent is
        // read from the host's started-for-result record.
        DuleServerAgrementActivity host = start(DuleServerAgrementActivity.class);
        FundPayActivity.startRaceFund(host, raceId);
        return open(FundPayActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
    }

    @Test
    public void walletShowsMoneyRecordsAndFilteredPagedDetail() {
        // 30 frozen plus 24 payments of 5 gives 120 usable. The balance shows only the usable
        // 120.00, and the first page holds 20 of the 25 records.
        WalletEndpoints.addMoney(state, uid, "FROZEN_MONEY", 30, "冻结锻炼基金", "RACE_FUND");
        for (int i = 0; i < 24; i++) WalletEndpoints.addMoney(state, uid, "USABLE_MONEY", 5, "奖励", "RACE_WIN");
        WalletActivity wallet = start(WalletActivity.class);
        assertEquals("120.00", wallet.balance.getText().toString());
        assertEquals("冻结金额：30.00元", wallet.balanceDesc.getText().toString());
        assertEquals(20, wallet.adapter.getCount());

        click(wallet.balanceDesc);
        AmountFrozenExplainActivity explain = open(AmountFrozenExplainActivity.class, shadowOf(wallet).getNextStartedActivity());
        assertTrue(explain.explainContent.getText().toString().contains("冻结金额"));
        click(explain.findViewById(R.id.btn_exit));
        assertTrue(explain.isFinishing());

        click(wallet.findViewById(R.id.btn_check_detail));
        BalanceDetailActivity detail = open(BalanceDetailActivity.class, shadowOf(wallet).getNextStartedActivity());
        assertEquals(20, detail.creditAdapter.getCount());
        // A bottom pull loads the remaining 5, giving 25. A second pull finds none, keeps 25 and
        // shows the no-more-data toast.
        detail.onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, detail.creditAdapter.getCount());
        detail.onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM);
        idle();
        assertEquals(25, detail.creditAdapter.getCount());
        assertEquals(detail.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

        click(detail.balanceType);
        idle();
        // Item 2 of the drop-down selects frozen money, which leaves only the single +30.00
        // record.
        detail.dropDownPopup.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("FROZEN_MONEY", detail.moneyType);
        assertEquals(1, detail.creditAdapter.getCount());
        assertEquals("+30.00", ((com.jalvelix.healthclub.model.CreditLog) detail.creditAdapter.getItem(0)).getAffectString());
    }

    @Test
    public void cardIsAddedByKnownNumberOnlyAndDeletedBySwiping() {
        AddBankCardActivity add = start(AddBankCardActivity.class);
        // A number the backend does not recognise shows a not-found toast and opens nothing.
        add.etCardNumber.setText("6999 9912 3456 7890");
        click(add.findViewById(R.id.btn_next));
        assertEquals("该卡号未找到", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        add = start(AddBankCardActivity.class);
        // A recognised number opens the certify screen with the matching bank name.
        add.etCardNumber.setText("6222 0212 3456 7890");
        click(add.findViewById(R.id.btn_next));
        CertifyCardInfo certify = open(CertifyCardInfo.class, shadowOf(add).getNextStartedActivity());
        assertEquals("中国工商银行", certify.tvBankName.getText().toString());
        click(certify.findViewById(R.id.tv_agreement));
        open(BankServerAgreement.class, shadowOf(certify).getNextStartedActivity());
        certify.etUserName.setText("张三");
        click(certify.findViewById(R.id.btn_sure));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(certify.isFinishing());

        ChooseCardActivity choose = start(ChooseCardActivity.class);
        idle();
        assertEquals(1, choose.adapter.getCount());
        assertEquals("张三", choose.adapter.getCard(0).getUserName());
        assertTrue(choose.btnSure.isEnabled());

        // A swipe from x=300 to x=100 through the vertical middle of the first row, over 100 ms,
        // reveals the row's delete button as child 1.
        View row = choose.cardList.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        choose.cardList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        choose.cardList.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
        choose.cardList.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        View delete = ((ViewGroup) choose.cardList.getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the card. With no cards left, the sure button is disabled.
        click(confirm.findViewById(R.id.positiveButton));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, choose.adapter.getCount());
        assertFalse(choose.btnSure.isEnabled());
    }

    @Test
    public void withdrawalWithinWithdrawableSumNeedsPasswordAndIsListed() throws Exception {
        String cardId = bindCard("6228481234567890");
        WalletActivity wallet = start(WalletActivity.class);
        // With no usable money, the tap only shows the not-eligible toast.
        click(wallet.findViewById(R.id.btn_cash));
        assertEquals("您还不满足提现要求", ShadowToast.getTextOfLatestToast());

        WalletEndpoints.addMoney(state, uid, "USABLE_MONEY", 100, "奖励", "RACE_WIN");
        reloadUser();
        click(wallet.findViewById(R.id.btn_cash));
        ChooseCardActivity choose = open(ChooseCardActivity.class, shadowOf(wallet).getNextStartedActivity());
        click(choose.btnSure);
        ConfirmWithdrawalActivity confirm = open(ConfirmWithdrawalActivity.class,
                shadowOf(choose).getNextStartedActivityForResult().intent);
        // The card number is masked to its first six and last four digits.
        assertEquals("622848******7890", confirm.tvCardId.getText().toString());

        // 150 is more than the 100 available, so it is refused.
        confirm.tvMoney.setText("150");
        click(confirm.suer);
        assertEquals("超出本次可提现金额", ShadowToast.getTextOfLatestToast());
        // The field keeps at most two decimals, and 40.259 becomes 40.25 by truncation, not
        // rounding.
        confirm.tvMoney.setText("40.259");
        assertEquals("40.25", confirm.tvMoney.getText().toString());
        click(confirm.suer);
        // The password dialog appears only after the amount passes the check.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("wrong");
        click(password.findViewById(R.id.positiveButton));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the balance untouched at 100.
        assertEquals(100, state.user(uid).usableMoney, 1e-9);
        ((EditText) password.findViewById(R.id.et_password)).setText(TestBackend.PASSWORD);
        click(password.findViewById(R.id.positiveButton));
        assertEquals("已提交提现申请", ShadowToast.getTextOfLatestToast());
        // 100 − 40.25 = 59.75.
        assertEquals(59.75, state.user(uid).usableMoney, 1e-9);

        WithdrawDetailActivity receipt = open(WithdrawDetailActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("¥40.25", ((TextView) receipt.findViewById(R.id.money)).getText().toString());
        assertEquals("中国农业银行  尾号7890", ((TextView) receipt.findViewById(R.id.bank_name_number)).getText().toString());

        click(confirm.findViewById(R.id.tv_record));
        RecordWithdrawalActivity records = open(RecordWithdrawalActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals(1, records.adapter.getCount());

        // the server refuses more than the withdrawable sum too
        assertFalse(RetrofitClient.getExerciseApi().requestRetrieve(60, cardId).execute().body().isSuccess());
        // The refused request of 60, which is more than the 59.75 left, leaves the balance
        // unchanged.
        assertEquals(59.75, state.user(uid).usableMoney, 1e-9);
    }

    @Test
    public void raceFundIsPaidFromWalletAndFrozen() throws Exception {
        // 15 usable covers the 10 fund, so the hint shows, the amount still to pay is 0.00, and
        // paying moves 10 from usable (15 → 5) to frozen.
        WalletEndpoints.addMoney(state, uid, "USABLE_MONEY", 15, "奖励", "RACE_WIN");
        String raceId = createRace();
        FundPayActivity pay = openRaceFund(raceId);
        assertEquals(View.VISIBLE, pay.hintEnoughMoney.getVisibility());
        assertEquals("0.00元", pay.amount.getText().toString());
        click(pay.findViewById(R.id.btn_pay));

        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(10.0, shadowOf(pay).getResultIntent().getDoubleExtra("money", 0), 1e-9);
        assertEquals(5, state.user(uid).usableMoney, 1e-9);
        assertEquals(10, state.user(uid).frozenMoney, 1e-9);
        assertTrue(WalletEndpoints.paid(uid, "RACE_FUND", raceId));
        // The same order cannot be paid a second time.
        assertFalse(RetrofitClient.getExerciseApi().payFromWallet(raceId, "RACE_FUND").execute().body().isSuccess());
    }

    /** WeChat hands its answer to the pay screen's request back through the app's WXPayEntryActivity. */
    private static void returnFromWeChat(FundPayActivity pay) {
        // The pay request leads to WXPayEntryActivity, which must finish at once; idle then hands
        // its answer to the pay screen.
        Intent entry = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup().get().isFinishing());
        idle();
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysOpen() throws Exception {
        String raceId = createRace();
        FundPayActivity pay = openRaceFund(raceId);
        // With a zero balance the hint is hidden, the full 10.00 is due, and wallet payment is
        // refused.
        assertEquals(View.GONE, pay.hintEnoughMoney.getVisibility());
        assertEquals("10.00元", pay.amount.getText().toString());
        assertFalse(RetrofitClient.getExerciseApi().payFromWallet(raceId, "RACE_FUND").execute().body().isSuccess());

        // The WeChat answer here is not a success, so the pay screen stays open.
        click(pay.findViewById(R.id.btn_pay));
        returnFromWeChat(pay);
        assertFalse(pay.isFinishing());

        // The Alipay path also ends unfinished, the order stays unpaid and nothing is frozen.
        click(pay.alipay);
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertFalse(WalletEndpoints.paid(uid, "RACE_FUND", raceId));
        assertEquals(0, state.user(uid).frozenMoney, 1e-9);
    }

    @Test
    public void wechatPaidSettlesTheOrder() throws Exception {
        // 4 usable against a fund of 10: after settlement usable is 0 and frozen is 10, so the 4
        // from the wallet and the rest from WeChat make up the 10.
        WalletEndpoints.addMoney(state, uid, "USABLE_MONEY", 4, "奖励", "RACE_WIN");
        String raceId = createRace();
        FundPayActivity pay = openRaceFund(raceId);
        // payErrCode is static, so the finally block restores the cancel code for later tests even
        // if a step throws.
        WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_OK;
        try {
            click(pay.findViewById(R.id.btn_pay));
            returnFromWeChat(pay);
        } finally {
            WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(10.0, shadowOf(pay).getResultIntent().getDoubleExtra("money", 0), 1e-9);
        assertTrue(WalletEndpoints.paid(uid, "RACE_FUND", raceId));
        assertEquals(0, state.user(uid).usableMoney, 1e-9);
        assertEquals(10, state.user(uid).frozenMoney, 1e-9);
    }

    @Test
    public void couponIsExchangedForVipWithEnoughCredits() throws Exception {
        DuleServerAgrementActivity host = start(DuleServerAgrementActivity.class);
        CashCouponActivity.start(host, "兑换服务", true, "lottery");
        CashCouponActivity coupon = open(CashCouponActivity.class, shadowOf(host).getNextStartedActivity());
        // Without enough credits the tap only closes the screen, and the server also refuses to
        // create a VIP.
        click(coupon.btnPayServer);
        assertTrue(coupon.isFinishing());
        assertEquals(0, state.user(uid).isVip);
        assertFalse(RetrofitClient.getMainApi().createVip().execute().body().isSuccess());

        // 250 credits, of which 10 remain after the exchange, so the exchange uses 240.
        state.addCredits(uid, 250, "锻炼", "EXERCISE_DAILY");
        reloadUser();
        // The screen is reopened with the same intent after the reload, so it sees the new credit
        // total.
        coupon = open(CashCouponActivity.class, coupon.getIntent());
        assertEquals("兑换服务", coupon.btnPayServer.getText().toString());
        click(coupon.btnPayServer);
        assertEquals("兑换成功。。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state.user(uid).isVip);
        assertEquals(10, state.user(uid).credits, 1e-9);
        // The session user is marked VIP as well as the server record.
        assertEquals(1, UserSession.getCurrentUser().getIsVip());

        ExchangeSuceessActivity success = open(ExchangeSuceessActivity.class, shadowOf(coupon).getNextStartedActivity());
        click(success.findViewById(R.id.iv_vip_server));
        WhatIsServerActivity server = open(WhatIsServerActivity.class, shadowOf(success).getNextStartedActivity());
        // Reached from the success screen, the service page shows its back-home button.
        assertEquals(View.VISIBLE, server.btnBackHome.getVisibility());

        // The VIP screen links to the same service page.
        VipActivity vip = start(VipActivity.class);
        click(vip.findViewById(R.id.iv_vip_server));
        open(WhatIsServerActivity.class, shadowOf(vip).getNextStartedActivity());
    }
}
