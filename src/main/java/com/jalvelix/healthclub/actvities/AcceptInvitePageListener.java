package com.jalvelix.healthclub.actvities;

import android.support.v4.view.ei;

class AcceptInvitePageListener implements ei {
    final AcceptInviteActivity activity;

    AcceptInvitePageListener(AcceptInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int position) {
        AcceptInviteActivity.pendingIndex = position;
    }

    @Override
    public void a(int state) {
    }
}
