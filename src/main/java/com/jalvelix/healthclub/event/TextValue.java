/*
 * Event object with one public string, whose empty default is always replaced by the constructor
 * argument, null included.
 */
package com.jalvelix.healthclub.event;

public class TextValue {

    public String text = "";

    public TextValue(String text) {
        this.text = text;
    }

}
