/*
 * Shows the result of a withdrawal. start packs the bank card as JSON and the amount into the
 * intent, and onCreate reads them back to show the bank name with the card's last four digits and
 * the amount with two decimals.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.util.GsonUtils;

public class WithdrawDetailActivity extends BaseActivity {
	public static String EXTRA_MONEY = "WITHDRAWMONEY";
	@InjectView(R.id.bank_name_number)
	TextView bankInfo;
	@InjectView(R.id.money)
	TextView Money;

	private BankCard bankCard;
	private double amount;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_withdraw_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableHomeAsUp();
		setStatusBarColor(R.color.black);
		ButterKnife.inject(this);

		// The card extra must be present and parse to a card with a number, since the next lines
		// use it directly.
		bankCard = GsonUtils.fromJson3(
				getIntent().getStringExtra(ConfirmWithdrawalActivity.bankCardExtra), BankCard.class);
		amount = getIntent().getDoubleExtra(EXTRA_MONEY, 0);

		String bankNo = bankCard.getCardNo();
		// Needs at least four characters; for 6222021234567890 this gives 7890.
		String bankNo1 = bankNo.substring(bankNo.length() - 4);
		bankInfo.setText(String.format("%s  尾号%s", bankCard.getBankName(), bankNo1));
		// Two decimals: an amount of 12.5 shows as ¥12.50, and a missing extra shows as ¥0.00.
		Money.setText(String.format("¥%.2f", amount));
	}

	public static void start(Context context, BankCard bankCard, double amount) {
		Intent intent = new Intent(context, WithdrawDetailActivity.class);
		intent.putExtra(ConfirmWithdrawalActivity.bankCardExtra, GsonUtils.toJson2(bankCard));
		intent.putExtra(EXTRA_MONEY, amount);
		context.startActivity(intent);
	}

	@OnClick(R.id.finish)
	public void mfinish(){
		finish();
	}
}
