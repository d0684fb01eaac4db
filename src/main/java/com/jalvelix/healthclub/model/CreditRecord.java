/*
 * Credit change record that can convert itself into a CreditLog.
 */
package com.jalvelix.healthclub.model;

import java.util.Date;

public class CreditRecord {
    public String id;
    public String detail;
    public Date createTime;
    public double affectCredits;
    public String referType;
    /**
     * Copies detail, time, amount and referType into a new CreditLog; id is not carried over.
     */
    public CreditLog toCredit(){
        CreditLog creditLog=new CreditLog();
        creditLog.detail=detail;
        creditLog.date=createTime;
        creditLog.affectNumber=affectCredits;
        creditLog.referType=referType;
        return creditLog;
    }
}
