package com.jalvelix.healthclub.actvities;

/**
 * What the page asked to share (WebJsInterface.share); kept as the web view's tag for the share menu.
 */
public class ShareTag {
    public final String url;
    public final String title;
    public final String description;

    public ShareTag(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }
}
