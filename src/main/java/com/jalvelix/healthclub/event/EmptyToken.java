/*
 * Event type carrying no data, so its class alone identifies it.
 */
package com.jalvelix.healthclub.event;

public class EmptyToken {
    public EmptyToken() {
    }
}
