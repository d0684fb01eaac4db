/*
 * Event object carrying an ExercisePlan in a public field that can be changed.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.ExercisePlan;

public class ContentWrapper {

    public ExercisePlan content;

    public ContentWrapper(ExercisePlan content) {
        this.content = content;
    }

}
