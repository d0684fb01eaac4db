/*
 * Event object carrying a title string that is set once and read through getTitle.
 */
package com.jalvelix.healthclub.event;

public class TitledText {

    private String title;

    public TitledText(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
