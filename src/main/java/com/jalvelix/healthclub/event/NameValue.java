/*
 * Event object holding one name string privately, with no accessor.
 */
package com.jalvelix.healthclub.event;

public class NameValue {

    private String name;

    public NameValue(String name) {
        this.name = name;
    }

}
