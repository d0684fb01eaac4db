/*
 * Event object carrying one User in a public field.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.User;

public class ItemWrapper {

    public User value;

    public ItemWrapper(User item) {
        this.value = item;
    }

}
