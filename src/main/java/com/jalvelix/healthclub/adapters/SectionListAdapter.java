/*
 * Lists the practise sections of a session, and each row passes to its holder the user's practise
 * time for that section's step. The practise times and the current step are read once in the
 * constructor, so later changes to the user or the step show only in a new adapter.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;

public class SectionListAdapter extends BaseListAdapter<SessionEntity, SectionListAdapter$ViewHolder> {

    String[] practiseTimes;

    int sectionCount;

    public SectionListAdapter(Context context) {
        super(context);
        User user = UserSession.getCurrentUser();
        if (null != user) {
            practiseTimes = user.getPractiseTime();
        } else {
            // Without a signed-in user the four slots stay null, and a null time formats as the
            // text null in the row title.
            practiseTimes = new String[4];
        }
        sectionCount = PractiseRecord.getCurrentStep();
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_practise_section, parent, false);
    }

    @Override
    public SectionListAdapter$ViewHolder createViewHolder(View convertedView, int position) {
        return new SectionListAdapter$ViewHolder(convertedView);
    }

    @Override
    public void bindItem(Context context, SectionListAdapter$ViewHolder viewHolder, SessionEntity session, int position) {
        // Steps must lie between 1 and the length of practiseTimes; step 1 reads practiseTimes[0].
        viewHolder.bind(practiseTimes[session.getSteps().intValue() - 1], sectionCount, session);
    }

}
