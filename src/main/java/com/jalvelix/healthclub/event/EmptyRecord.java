/*
 * Event type with no fields, used purely as a signal by its type.
 */
package com.jalvelix.healthclub.event;

public class EmptyRecord {

    public EmptyRecord() {
    }

}
