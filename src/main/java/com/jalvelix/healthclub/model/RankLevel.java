/*
 * One rank step: its name, its position and a limit value.
 */
package com.jalvelix.healthclub.model;

public class RankLevel {
    public String rank;
    public int index;
    public int limit;
}
