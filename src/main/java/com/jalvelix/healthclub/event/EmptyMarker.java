/*
 * Event type without data, so receivers can tell it apart only by its class.
 */
package com.jalvelix.healthclub.event;

public class EmptyMarker {

    public EmptyMarker() {
    }

}
