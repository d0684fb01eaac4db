/*
 * Event object carrying one integer index in a public field.
 */
package com.jalvelix.healthclub.event;

public class IndexValue {
    public int index;

    public IndexValue(int index) {
        this.index = index;
    }
}
