/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.jalvelix.healthclub.event;

public class EmptyBean {

    public EmptyBean() {
    }
}
