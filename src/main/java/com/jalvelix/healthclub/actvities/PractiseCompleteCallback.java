/*
 * Single callback through which playback and progress listeners report that one practise action
 * has finished.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.dao.RecordEntity;

public interface PractiseCompleteCallback {
    void onActionCompleted(RecordEntity action);
}
