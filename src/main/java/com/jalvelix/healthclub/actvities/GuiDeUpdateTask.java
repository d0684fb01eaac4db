/*
 * Runnable whose run calls GuiDeActivity.goToLauncher, so that step can be posted or delayed.
 */
package com.jalvelix.healthclub.actvities;

class GuiDeUpdateTask
        implements Runnable
{
    final GuiDeActivity activity;

    GuiDeUpdateTask(GuiDeActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.goToLauncher();
    }
}
