/*
 * Wraps a single whole-number credit balance in a public field.
 */
package com.jalvelix.healthclub.model;

public class UserCredits {
    public int credits;
}
