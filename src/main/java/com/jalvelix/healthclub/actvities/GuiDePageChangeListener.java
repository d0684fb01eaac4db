package com.jalvelix.healthclub.actvities;

/**
 * Only onPageSelected keeps state; the other two are left empty on purpose.
 */
class GuiDePageChangeListener
        implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final GuiDeActivity activity;

    GuiDePageChangeListener(GuiDeActivity paramGuiDeActivity)
    {
        this.activity = paramGuiDeActivity;
    }

    public void onPageScrollStateChanged(int paramInt) {}

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}

    // Remembers the page that was selected
    public void onPageSelected(int paramInt)
    {
        // Any later page selection overwrites the value.
        this.activity.currentPage = paramInt;
    }
}
