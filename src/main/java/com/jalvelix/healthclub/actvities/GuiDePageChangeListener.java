package com.jalvelix.healthclub.actvities;

/**
 * Only b keeps state; both a overloads are left empty on purpose.
 */
class GuiDePageChangeListener
        implements android.support.v4.view.ei
{
    final GuiDeActivity activity;

    GuiDePageChangeListener(GuiDeActivity paramGuiDeActivity)
    {
        this.activity = paramGuiDeActivity;
    }

    public void a(int paramInt) {}

    public void a(int paramInt1, float paramFloat, int paramInt2) {}

    // Remembers the page that was selected
    public void b(int paramInt)
    {
        // Any later page selection overwrites the value.
        this.activity.currentPage = paramInt;
    }
}
