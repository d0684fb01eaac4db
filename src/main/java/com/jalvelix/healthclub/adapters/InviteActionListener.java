package com.jalvelix.healthclub.adapters;

import com.jalvelix.healthclub.model.Race;

/**
 * Taps on a race row of InviteListAdapter: the row or its re-invite button (the race), its photos or their
 * link (the rival's snapshots), the rival's avatar.
 */
public interface InviteActionListener {
    void onRaceItemClick(Race race, int position);

    void onRaceItemAction(Race race, int position);

    void onFaceClick(Race race, int position);
}
