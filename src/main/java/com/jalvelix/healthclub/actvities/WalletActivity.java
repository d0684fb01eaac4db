/*
 * Wallet screen that shows the account balance and the latest credit records and offers
 * withdrawal, a detail view and an explanation of the balance. Both loads start together in
 * initStatusBarHelper, once on create and again whenever an ItemWrapper event arrives on the bus,
 * while a withdrawal first asks the server through checkRetrieve. Results go to callbacks that are
 * given this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.PractiseCreditAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.MoneyAccount;
import com.jalvelix.healthclub.model.MoneyRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.Map;

import retrofit.Call;

public class WalletActivity extends BaseActivity {

	@InjectView(R.id.balance)
	TextView balance;
	@InjectView(R.id.balance_desc)
	TextView balanceDesc;
	@InjectView(R.id.balance_list)
	ListView balanceList;
	/**
	 * Created and attached to the list in onCreate before the first load starts.
	 */
	PractiseCreditAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wallet;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableHomeAsUp();
		ButterKnife.inject(this);
		setStatusBarColor(R.color.primary_dark);

		adapter = new PractiseCreditAdapter(this, true);
		balanceList.setAdapter(adapter);
		initStatusBarHelper();

		// Registered after the first load; from then on, ItemWrapper events re-run both loads
		// until onDestroy unregisters.
		BusProvider.getBus().register(this);
	}

	@OnClick(R.id.btn_cash)
	public void cash() {
		loadWithdrawConfig();
	}

	@OnClick(R.id.btn_check_detail)
	public void checkDetail() {
		BalanceDetailActivity.start(this);
	}

	@OnClick(R.id.balance_desc)
	public void frozenMoneyDesc() {
		AmountFrozenExplainActivity.start(this);
	}

	private void initStatusBarHelper() {
		loadBalance();
		loadCreditRecords();

	}

	@Override
	protected void onDestroy() {//清除注册的bus
		super.onDestroy();

		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void moneyChange(ItemWrapper event) {
		initStatusBarHelper();//刷新页面
	}

	private void loadBalance() {
		Call<ApiResponse<MoneyAccount>> call = RetrofitClient.getMainApi().getAccount();
		new WalletBalanceCallback(this, this).execute(call);
	}

	private void loadCreditRecords() {
		// Uses the fixed arguments 0 and 20 and leaves the other three null, so each refresh asks
		// for the same slice.
		Call<ApiResponse<PageResult<MoneyRecord>>> call = RetrofitClient.getMainApi().getAccountLog(null, 0, 20, null, null);
		new CreditListCallback(this, this).execute(call);
	}

	/**
	 * The cash button only starts this server check; what follows is up to WithdrawCheckCallback.
	 */
	private void loadWithdrawConfig() {
		Call<ApiResponse<Map<String, String>>> call = RetrofitClient.getExerciseApi().checkRetrieve();
		new WithdrawCheckCallback(this, this).execute(call);
	}
}
