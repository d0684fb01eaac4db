/*
 * Event object carrying one integer value in a public field.
 */
package com.jalvelix.healthclub.event;

public class IntValue {

    public int value;

    public IntValue(int value) {
        this.value = value;
    }

}
