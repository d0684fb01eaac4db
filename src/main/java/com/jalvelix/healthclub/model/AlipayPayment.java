package com.jalvelix.healthclub.model;

/**
 * The server's Alipay order: the signed order string the Alipay SDK pays.
 */
public class AlipayPayment {
    public String orderInfo;
}
