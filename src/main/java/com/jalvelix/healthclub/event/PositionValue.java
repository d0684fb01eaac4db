/*
 * Event object carrying one integer position in a public field.
 */
package com.jalvelix.healthclub.event;

public class PositionValue {

    public int position;

    public PositionValue(int position) {
        this.position = position;
    }
}
