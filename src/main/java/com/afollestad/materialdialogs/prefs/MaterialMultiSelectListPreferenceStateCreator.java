/*
 * Neither method holds state: createFromParcel hands the whole parcel to the SavedState(Parcel)
 * constructor, and newArray only sizes an array. The framework can therefore reuse one instance
 * for every unparcel of this preference's state.
 */
package com.afollestad.materialdialogs.prefs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that rebuilds MaterialMultiSelectListPreference.SavedState from a parcel; newArray
 * returns null slots.
 */
final class MaterialMultiSelectListPreferenceStateCreator implements Parcelable.Creator<MaterialMultiSelectListPreference.SavedState> {

    @Override
    public MaterialMultiSelectListPreference.SavedState createFromParcel(Parcel in) {
        return new MaterialMultiSelectListPreference.SavedState(in);
    }

    @Override
    public MaterialMultiSelectListPreference.SavedState[] newArray(int size) {
        return new MaterialMultiSelectListPreference.SavedState[size];
    }
}
