/*
 * Row holder that fills its views from one daily exercise and position.
 */
package com.jalvelix.healthclub.adapters;

import com.jalvelix.healthclub.model.UserExerciseDaily;

public abstract class ExerciseViewHolder {
    public abstract void bind(UserExerciseDaily exerciseDaily, int position);
}
