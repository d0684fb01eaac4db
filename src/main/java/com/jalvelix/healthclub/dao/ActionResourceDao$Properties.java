package com.jalvelix.healthclub.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ActionResource, with their column names.
 */
public class ActionResourceDao$Properties {
    /**
     * Ordinals match the column positions in readEntity. Only id is flagged as the primary key,
     * and it maps to column _id.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property actionId = new Property(1, String.class, "actionId", false, "ACTION_ID");
    public final static Property name = new Property(2, String.class, "name", false, "NAME");
    public final static Property type = new Property(3, String.class, "type", false, "TYPE");
    public final static Property indexOf = new Property(4, Integer.class, "indexOf", false, "INDEX_OF");
}
