/*
 * One wallet money movement, which converts into the same CreditLog rows that credit records
 * produce, either singly or as a list.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoneyRecord {
    /**
     * Named operation types; nothing in this class reads them.
     */
    public static final String TYPE_USABLE_MONEY="USABLE_MONEY";
    public static final String TYPE_FROZEN_MONEY="FROZEN_MONEY";
    public String id;
    public double affectMoney;
    public Date createTime;
    public String detail;
    public String operationType;
    /**
     * Copies time, amount and detail; referType is not set here, and id and operationType are not
     * carried over.
     */
    public CreditLog toCredit(){
        CreditLog creditLog=new CreditLog();
        creditLog.date=createTime;
        creditLog.affectNumber=affectMoney;
        creditLog.detail=detail;
        return creditLog;
    }
    /**
     * Returns a new list in input order; an empty input gives an empty list, never null.
     */
    public static List<CreditLog> toCreditList(List<MoneyRecord> records){
        List<CreditLog> creditLogList=new ArrayList<>();
        if(CollectionUtils.isNotEmpty(records)){
            for(MoneyRecord moneyRecord:records){
                creditLogList.add(moneyRecord.toCredit());
            }
        }
        return creditLogList;
    }
}
