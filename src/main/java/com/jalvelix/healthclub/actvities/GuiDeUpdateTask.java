package com.jalvelix.healthclub.actvities;

/**
 * Runnable wrapper; goToLauncher runs on whichever thread executes it.
 */
class GuiDeUpdateTask
        implements Runnable
{
    final GuiDeActivity activity;

    GuiDeUpdateTask(GuiDeActivity paramGuiDeActivity)
    {
        this.activity = paramGuiDeActivity;
    }

    public void run()
    {
        this.activity.goToLauncher();
    }
}
