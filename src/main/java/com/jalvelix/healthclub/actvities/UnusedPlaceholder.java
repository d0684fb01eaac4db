/*
 * Declares an empty package-private class with no members.
 */
package com.jalvelix.healthclub.actvities;

class UnusedPlaceholder {}
