/*
 * Shows credit log entries grouped under sticky month headers. Rows are filled by ViewHolder.bind.
 * getHeaderId and getHeaderView turn each entry's month index into a header, which the
 * sticky-header list draws once per run of equal ids.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.CreditLog;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PractiseCreditAdapter extends BaseListAdapter implements StickyListHeadersAdapter {

	/**
	 * This field is static, so all instances share it and each constructor call overwrites it.
	 */
	public static boolean mode;

	public PractiseCreditAdapter(Context context, boolean mode) {
		super(context);
		PractiseCreditAdapter.mode = mode;
	}

	@Override
	public View createView(Context context, int position, ViewGroup container) {
		return inflater.inflate(R.layout.item_practise_credit, container, false);
	}

	@Override
	public Object createViewHolder(View convertView, int position) {
		return new ViewHolder(convertView);
	}

	@Override
	public void bindItem(Context context, Object holder, Object info, int position) {
		bindCredit(context, (ViewHolder) holder, (CreditLog) info, position);
	}

	public void bindCredit(Context context, ViewHolder holder, CreditLog creditLog, int position) {
		holder.bind(creditLog);
	}

	/**
	 * A recycled header reuses the holder kept in its tag; a new header is inflated and its holder
	 * is stored in the tag.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View view;
		CreditHeaderViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(R.layout.item_credit_header, parent, false);
			holder = new CreditHeaderViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CreditHeaderViewHolder) convertView.getTag();
		}
		// Calendar months count from 0, so the label is the month index plus one, e.g. "3月".
		holder.month.setText((((CreditLog) getItem(position)).getMonthIndex() + 1) + "月");
		return view;
	}

	/**
	 * Adjacent entries with the same month index share one header.
	 */
	@Override
	public long getHeaderId(int position) {
		CreditLog session = (CreditLog) getItem(position);
		return session.getMonthIndex();
	}

	public static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.credit)
		TextView credit;

		@InjectView(R.id.credit_desc)
		TextView creditDesc;

		@InjectView(R.id.credit_date)
		TextView creditDate;

		@InjectView(R.id.credit_time)
		TextView creditTime;

		/**
		 * The amount is marked selected only when the change is positive, so zero and negative
		 * changes keep the plain style. The date is shown as a relative day, and each bind logs
		 * the credits and the refer type.
		 */
		public void bind(CreditLog creditLog) {
			credit.setText(creditLog.getAffectString());
			credit.setSelected(creditLog.affectNumber > 0);
			Logger.info("test",creditLog.getAffectCredits()+"                                            "+creditLog.getReferType());
			creditDesc.setText(creditLog.detail);
			creditDate.setText(DateUtils2.formatRelativeDay(creditLog.getDate()));
			creditTime.setText(creditLog.getTimeString());
			
		}
	}

}
