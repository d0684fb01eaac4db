/*
 * Supplies InspectionReportActivity's pager with six pages, one per suggestion type, each a
 * CommonWebFragment loading a suggestion URL for the activity's current health test.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v4.app.Fragment;

import com.jalvelix.healthclub.fragments.CommonWebFragment;

class SuggestionPagerAdapter
        extends android.support.v4.app.FragmentStatePagerAdapter
{
    final InspectionReportActivity activity;

    public SuggestionPagerAdapter(InspectionReportActivity activity, android.support.v4.app.FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.activity = activity;
    }

    // Page count
    public int getCount()
    {
        return 6;
    }

    // Page for the given position; the suggestion types start at 1
    public Fragment getItem(int position)
    {
        // Example: position 5 requests suggestionType 6; healthTest must be non-null by the time
        // any page is built.
        String url = String.format("http://api.fitness.example/v1/game/suggestion?suggestionType=%s&healthTestId=%s", new Object[] { Integer.valueOf(position + 1), this.activity.healthTest.getId() });
        return new CommonWebFragment(url);
    }
}
