/*
 * Event object holding a BankCard privately, with no accessor in this class.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.BankCard;

public class DataWrapper {

    private BankCard data;

    public DataWrapper(BankCard visual) {
        this.data = visual;
    }

}
