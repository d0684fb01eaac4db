/*
 * Event object holding a MoneyAccount privately, and this class offers no getter for it.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.MoneyAccount;

public class ModelWrapper {

    private MoneyAccount data;

    public ModelWrapper(MoneyAccount visual) {
        this.data = visual;
    }

}
