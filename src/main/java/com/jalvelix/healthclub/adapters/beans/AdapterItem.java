/*
 * Simple list entry pairing a text label with a counter that starts at zero.
 */
package com.jalvelix.healthclub.adapters.beans;

public class AdapterItem {

    public String text;

    public int count = 0;

    public AdapterItem(String text) {
        this.text = text;
    }

}
