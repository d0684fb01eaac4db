/*
 * Raises PlanDetailActivity's fragment container to at least the height carried by an IntValue
 * event, and never shrinks it.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.event.IntValue;

 class FragmentHeightRunnable implements Runnable {

    final PlanDetailActivity activity;
    final IntValue event;

    FragmentHeightRunnable(PlanDetailActivity planDetailActivity, IntValue heightEvent) {
        activity = planDetailActivity;
        event = heightEvent;
    }

    public void run() {
        // Grows only: if the container is 300 high and the value is 500, it becomes 500; if the
        // value is 200, it stays at 300.
        if (activity.fragment_container.getHeight() < this.event.value) {
            activity.fragment_container.getLayoutParams().height = this.event.value;
            // Editing LayoutParams in place does not trigger a layout pass by itself, so
            // requestLayout is needed for the new height to apply.
            activity.fragment_container.requestLayout();
        }
    }
}
