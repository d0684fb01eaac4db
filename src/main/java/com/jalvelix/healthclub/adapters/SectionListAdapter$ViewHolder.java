/*
 * Holds the views of one practise section and fills them from a SessionEntity. bind builds the
 * title from the given time and session, marks it selected when the section's step matches the
 * given end value, and shows the elapsed time. It then loads the section's practise actions from
 * the local database into a nested list. The nested adapter is created on the first bind and
 * reused afterwards.
 */
package com.jalvelix.healthclub.adapters;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.PractiseActionDao;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.widget.AutoHeightListView;

import java.util.List;

public class SectionListAdapter$ViewHolder {

    @InjectView(R.id.practise_section_title)
    TextView sectionTitle;

    @InjectView(R.id.practise_section_duration)
    TextView sectionDuration;

    @InjectView(R.id.action_list)
    AutoHeightListView actionList;

    public SectionListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bind(String time, int end, SessionEntity session) {
        String timeFormat = "%s%17d个动作";
        // %17d right-aligns the value in 17 characters; with time 07:00 and a value of 5, the
        // title is 07:00, sixteen spaces, 5 and the suffix.
        String timeTitle = String.format(timeFormat, time, session.getDuration());
        sectionTitle.setText(timeTitle);
        // Steps is one-based while end is compared against steps - 1; with end 2, only the session
        // at step 3 is selected.
        sectionTitle.setSelected(end == session.getSteps().intValue() - 1);
        // A null weight counts as 0, and formatElapsedTime reads the value as seconds, so 0 shows
        // as 00:00 and 90 as 01:30.
        long weight = session.getWeight() == null ? 0 : session.getWeight().longValue();
        sectionDuration.setText(DateUtils.formatElapsedTime(weight));
        SimpleActionListAdapter adapter = (SimpleActionListAdapter) actionList.getAdapter();
        List<RecordEntity> actions = loadActions(session.getName());
        // The nested list keeps its adapter when the row is recycled, so only the first bind
        // creates one and later binds just swap the items.
        if (null == adapter) {
            adapter = new SimpleActionListAdapter(actionList.getContext());
            adapter.setItems(actions);
            actionList.setAdapter(adapter);
        } else {
            adapter.setItems(actions);
        }
    }

    // Practice actions of the section, ordered by their index
    private List<RecordEntity> loadActions(String name) {
        // The query runs on the calling thread each time a row binds.
        return BaseApplication.daoSession.getPractiseActionDao().queryBuilder()
                .where(PractiseActionDao.Properties.UserExerciseSectionId.eq(name),
                        PractiseActionDao.Properties.ActionType.eq("PRACTICE"))
                .orderAsc(PractiseActionDao.Properties.IndexOfSection)
                .list();
    }
}
