/*
 * Declares a package-private class with no fields or methods.
 */
package com.jalvelix.healthclub.util;

class EmptyHolder {
}
