/*
 * Wallet balances split into total, frozen and usable amounts, with public fields that also have
 * getters and setters. Nothing here checks that usable plus frozen equals total.
 */
package com.jalvelix.healthclub.model;

public class MoneyAccount {
    public double  totalMoney;
    public double frozenMoney;
    public double usableMoney;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public double getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(double usableMoney) {
        this.usableMoney = usableMoney;
    }
}
