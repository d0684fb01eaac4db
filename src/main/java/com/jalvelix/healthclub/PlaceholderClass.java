/*
 * Declares an empty public class that has no members or behavior.
 */
package com.jalvelix.healthclub;

public class PlaceholderClass {
}
