package com.jalvelix.healthclub.adapters;

/**
 * Marks the screen that hosts a PractiseSnapshotAdapter; rows offer the report button only with one.
 */
public interface PractiseDataProvider {
}
