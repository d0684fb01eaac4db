/*
 * Event object carrying one integer count in a public field.
 */
package com.jalvelix.healthclub.event;

public class CountValue {

    public int count;

    public CountValue(int count) {
        this.count = count;
    }

}
