/*
 * Plain greenDAO entity with a Long id, a title, a remote url, a localPath and a sortOrder. Every
 * field is boxed and may be null. The no-argument constructor leaves all five null; the full one
 * sets all five.
 */
package com.jalvelix.healthclub.dao;

/**
 * Entity mapped to ACTION_RESOURCE by ActionResourceDao: one media file of an action.
 */
public class ActionResource {

    private Long id;
    private String title;
    private String url;
    private String localPath;
    private Integer sortOrder;

    public ActionResource() {
    }

    public ActionResource(Long id, String title, String url, String localPath, Integer sortOrder) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.localPath = localPath;
        this.sortOrder = sortOrder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns the boxed value; unboxing a null sortOrder throws.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
