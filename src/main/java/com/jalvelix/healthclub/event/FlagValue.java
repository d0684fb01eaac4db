/*
 * Event object carrying one boolean that is fixed at construction and read through isEnabled.
 */
package com.jalvelix.healthclub.event;

public class FlagValue {

    private boolean enabled;

    public FlagValue(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
