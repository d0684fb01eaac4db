/*
 * Lists one session's practice records as numbered rows and highlights one selected row.
 * loadActions queries the records, replaces the list and then resolves the selection by name.
 * setSelectedAction and setSelectedPosition both end with a clamped index and a redraw, so that
 * bindActionItem can mark the matching row.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.PractiseActionDao;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.StringUtils;

import java.util.List;

public class PractiseActionAdapter extends BaseListAdapter<RecordEntity, PractiseActionAdapter.PractiseSectionViewHolder> {

	/**
	 * Starts at 0, so the first row is highlighted until a selection is set.
	 */
	private int selectedIndex;
	private String selectedActionName;

	public PractiseActionAdapter(Context context) {
		super(context);
	}

	@Override
	public View createView(Context context, int position, ViewGroup container) {
		return LayoutInflater.from(context).inflate(R.layout.item_practise_action, container, false);
	}

	@Override
	public PractiseSectionViewHolder createViewHolder(View convertView, int position) {
		return new PractiseSectionViewHolder(convertView);
	}

	@Override
	public void bindItem(Context context, PractiseSectionViewHolder holder, RecordEntity info, int position) {
		bindActionItem(context, holder, info, position);
	}

	/**
	 * The row number is one-based, so position 2 shows "3". The name column shows the record's
	 * image URL and the count column shows its status. The last column shows created-at divided by
	 * 1000 as a whole number, so 4500 gives 4 followed by the literal suffix.
	 */
	public void bindActionItem(Context context, PractiseSectionViewHolder holder, RecordEntity action, int position) {
		String index = String.valueOf(position + 1);
		holder.index.setText(index);
		holder.name.setText(action.getImageUrl());
		String times = String.format("%d次", action.getStatus());
		holder.times.setText(times);
		String frequency = String.format("%d\"/次", action.getCreatedAt() / 1000);
		holder.frequency.setText(frequency);

		// This runs on every bind, so a recycled row also loses a highlight it had before.
		holder.setHighlighted(selectedIndex == position);
	}

	/**
	 * On an empty list nothing changes. Otherwise the position is clamped into range: with 5
	 * items, 7 becomes 4 and -3 becomes 0. The list is then redrawn.
	 */
	public void setSelectedPosition(int position) {
		if (getCount() == 0) {
			return;
		}
		if (position < 0) {
			position = 0;
		}
		if (position >= getCount()) {
			position = getCount() - 1;
		}
		selectedIndex = position;
		notifyDataSetChanged();
	}

	public void setSelectedAction(String selectedActionName) {
		this.selectedActionName = selectedActionName;
		setSelectedPosition(findActionPosition(selectedActionName));
	}

	/**
	 * Returns the first row whose image URL equals the name. It returns 0 when the name is null,
	 * empty or not found.
	 */
	private int findActionPosition(String selectedActionName) {
		int position = 0;
		if (StringUtils.isNotEmpty(selectedActionName)) {
			for (int i = 0; i < getItems().size(); i++) {
				String actionName = getItems().get(i).getImageUrl();
				if (selectedActionName.equals(actionName)) {
					position = i;
					break;
				}
			}
		}
		return position;
	}

	public int getSelectedPosition() {
		return selectedIndex;
	}

	/**
	 * Does nothing for a null session. A record matches when its section id equals the session's
	 * name and its type is "PRACTICE"; matches are sorted by their index in the section.
	 */
	public void loadActions(SessionEntity currentSession, String selectedActionName) {
		if (currentSession != null) {
			PractiseActionDao dao = BaseApplication.daoSession.getPractiseActionDao();
			List<RecordEntity> actions = dao.queryBuilder().where(PractiseActionDao.Properties.UserExerciseSectionId.eq(currentSession.getName()), PractiseActionDao.Properties.ActionType.eq("PRACTICE")).orderAsc(PractiseActionDao.Properties.IndexOfSection).list();
			// The old rows are cleared first, so the list holds only this session's records. The
			// selection is resolved afterwards because the lookup and the clamp read the new
			// items.
			clearItems(false);
			addItems(actions);

			setSelectedAction(selectedActionName);
		}
	}

	public static class PractiseSectionViewHolder {
		public PractiseSectionViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		public void setHighlighted(boolean isHighlighted) {
			index.setSelected(isHighlighted);
			name.setSelected(isHighlighted);
			times.setSelected(isHighlighted);
			frequency.setSelected(isHighlighted);
		}

		@InjectView(R.id.action_index)
		TextView index;

		@InjectView(R.id.action_name)
		TextView name;

		@InjectView(R.id.action_times)
		TextView times;

		@InjectView(R.id.action_frequency)
		TextView frequency;

	}
}
