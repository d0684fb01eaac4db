package com.jalvelix.healthclub.model;

/**
 * A payment's state by out_trade_no: success only once it is paid.
 */
public class FundPayQueryResponse {
    public String out_trade_no;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
