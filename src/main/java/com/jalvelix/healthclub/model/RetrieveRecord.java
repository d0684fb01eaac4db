package com.jalvelix.healthclub.model;

/**
 * One withdrawal request as the server lists it.
 */
public class RetrieveRecord {
    public double requireMoney;
    public String bankName;
    public String cardNo;
    public java.util.Date createTime;
}
