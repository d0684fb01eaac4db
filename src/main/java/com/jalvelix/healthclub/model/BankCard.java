/*
 * A bank card record; Lombok generates getters only, so callers can read it but not change it.
 */
package com.jalvelix.healthclub.model;

import lombok.Getter;

@Getter
public class BankCard {
    private String id;
    private String cardNo;
    private String bankName;
    private String userName;
}
