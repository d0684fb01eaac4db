/*
 * Package-private class with no members and no behavior.
 */
package com.jalvelix.healthclub.widget;

class PlaceholderMarker
{
}
