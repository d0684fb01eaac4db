package com.jalvelix.healthclub.api;

import android.widget.Toast;

/**
 * Shows a failed request's message to the user; posted to the UI thread by ActivityAsyncTask.
 */
class ErrorRunnable implements Runnable {
    private final ActivityAsyncTask<?> task;
    private final String message;

    ErrorRunnable(ActivityAsyncTask<?> task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.getActivity() != null) {
            Toast.makeText(task.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
