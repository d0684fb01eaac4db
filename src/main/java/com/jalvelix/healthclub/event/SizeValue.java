/*
 * Event object holding one size value privately, with no accessor.
 */
package com.jalvelix.healthclub.event;

public class SizeValue {

    private int size;

    public SizeValue(int size) {
        this.size = size;
    }

}
