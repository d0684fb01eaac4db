/*
 * Lookup from SwipyRefreshLayoutDirection ordinals to case numbers: TOP maps to 1 and BOTTOM to 2,
 * and any other direction's slot stays 0.
 */
package com.jalvelix.healthclub.actvities;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

// Switch table for the refresh directions
class SwipyDirectionMap
{
    static final int[] $SwitchMap$com$orangegangsters$github$swipyrefreshlayout$library$SwipyRefreshLayoutDirection = new int[SwipyRefreshLayoutDirection.values().length];

    static
    {
        // Each assignment has its own catch, so a constant missing at run time leaves only its
        // slot at 0 instead of failing class initialisation.
        try
        {
            $SwitchMap$com$orangegangsters$github$swipyrefreshlayout$library$SwipyRefreshLayoutDirection[SwipyRefreshLayoutDirection.TOP.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$com$orangegangsters$github$swipyrefreshlayout$library$SwipyRefreshLayoutDirection[SwipyRefreshLayoutDirection.BOTTOM.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
    }
}
