/*
 * Callbacks that deliver an int index or a String message.
 */
package com.jalvelix.healthclub.actvities.listener;

public interface ValueListener {
    void onIndex(int index);

    void onMessage(String message);
}
