/*
 * Event object carrying one integer offset in a public field.
 */
package com.jalvelix.healthclub.event;

public class OffsetValue {

    public int offset;

    public OffsetValue(int offset) {
        this.offset = offset;
    }

}
