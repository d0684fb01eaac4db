/*
 * A knowledge list entry with its titles and title picture URL; getters only.
 */
package com.jalvelix.healthclub.model;

import lombok.Getter;

@Getter
public class KnowledgeItem {
    private String id;
    private String title;
    private String subTitle;
    private String titlePictureUrl;
}
