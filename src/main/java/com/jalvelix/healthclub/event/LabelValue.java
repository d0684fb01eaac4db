/*
 * Event object carrying one string label in a public field.
 */
package com.jalvelix.healthclub.event;

public class LabelValue {

    public String label;

    public LabelValue(String label) {
        this.label = label;
    }

}
