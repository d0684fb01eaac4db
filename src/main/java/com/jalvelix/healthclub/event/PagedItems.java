/*
 * Event object carrying a list of ExerciseSnapshot items alongside an int total, which is stored
 * separately from the list's own size.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.ExerciseSnapshot;

import java.util.List;

public class PagedItems {
    public int total;
    public List<ExerciseSnapshot> items;

    public PagedItems(int total, List<ExerciseSnapshot> items) {
        this.total = total;
        this.items = items;
    }

}
