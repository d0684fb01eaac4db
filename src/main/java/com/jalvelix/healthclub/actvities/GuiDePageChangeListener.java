package com.jalvelix.healthclub.actvities;

/**
 * Only onPageSelected keeps state; the other two are left empty on purpose.
 */
class GuiDePageChangeListener
        implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final GuiDeActivity activity;

    GuiDePageChangeListener(GuiDeActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {}

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    // Remembers the page that was selected
    public void onPageSelected(int position)
    {
        // Any later page selection overwrites the value.
        this.activity.currentPage = position;
    }
}
