/*
 * Fills SpecialtyCoachFragment's adapter with a fetched list of User. Once the request finishes,
 * it stops the fragment's pull-to-refresh indicator.
 */
package com.jalvelix.healthclub.fragments;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;

import java.util.List;

class SpecialtyCoachCallback extends ActivityAsyncTask<List<User>> {
    final SpecialtyCoachFragment specialtyCoachFragment;

    public SpecialtyCoachCallback(SpecialtyCoachFragment specialtyCoachFragment, BaseActivity activity) {
        super(activity);
        this.specialtyCoachFragment = specialtyCoachFragment;
    }

    @Override
    protected void onSuccess(List<User> list) {
        // The whole list is replaced on every load. setRefresh(true) runs before addItems(list), and there is no
        // paging.
        specialtyCoachFragment.adapter.setRefresh(true);
        specialtyCoachFragment.adapter.addItems(list);
    }

    @Override
    protected void onFinished() {
        // super.onFinished() runs first, so the base task's finish handling is kept before the
        // indicator is stopped.
        super.onFinished();
        specialtyCoachFragment.refreshLayout.setRefreshing(false);
    }
}
