package com.jalvelix.healthclub.adapters;

public interface SelectionListener {

    /**
     * isRemoved is true when path was just taken out of the selection, and false when it was
     * added.
     */
    void onSelectionChanged(String path, boolean isRemoved);

}
