/*
 * Splits an order total into a wallet share and a remaining payment, and tells whether the wallet
 * alone covers the order.
 */
package com.jalvelix.healthclub.model;

public class OrderPayment {
    private double total;
    private double wallet;
    private double payment;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }
    /**
     * True when nothing remains to pay, so payment 0 gives true and payment 0.01 gives false.
     */
    public boolean payWithInternalWallet(){
        return payment<=0;
    }
}
