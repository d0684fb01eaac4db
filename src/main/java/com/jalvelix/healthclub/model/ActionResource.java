/*
 * Holds a name, a type and a position for an action's media, and converts them into the dao
 * package's entity of the same name.
 */
package com.jalvelix.healthclub.model;

public class ActionResource {
    public static final String RESOURCE_TYPE_VIDEO="VIDEO";
    public static final String RESOURCE_TYPE_SOUND="SOUND";
    private String name;
    private String type;
    private Integer indexOf;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIndexOf() {
        return indexOf;
    }

    public void setIndexOf(Integer indexOf) {
        this.indexOf = indexOf;
    }
    /**
     * Mapping: actionId becomes title, name becomes url, type becomes localPath and indexOf
     * becomes sortOrder.
     */
    public com.jalvelix.healthclub.dao.ActionResource toActionResource(String actionId){
        com.jalvelix.healthclub.dao.ActionResource actionResource=new com.jalvelix.healthclub.dao.ActionResource();
        actionResource.setTitle(actionId);
        actionResource.setUrl(this.name);
        actionResource.setLocalPath(this.type);
        actionResource.setSortOrder(this.indexOf);
        return  actionResource;
    }
}
