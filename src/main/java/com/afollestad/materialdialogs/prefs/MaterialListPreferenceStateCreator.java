/*
 * Both methods keep no state: createFromParcel leaves all reading to the SavedState constructor
 * that takes a Parcel, and newArray only allocates. One shared instance can therefore serve every
 * call the framework makes.
 */
package com.afollestad.materialdialogs.prefs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that rebuilds MaterialListPreference.SavedState from a parcel for the framework.
 */
final class MaterialListPreferenceStateCreator implements Parcelable.Creator<MaterialListPreference.SavedState> {

    @Override
    public MaterialListPreference.SavedState createFromParcel(Parcel in) {
        return new MaterialListPreference.SavedState(in);
    }

    @Override
    public MaterialListPreference.SavedState[] newArray(int size) {
        return new MaterialListPreference.SavedState[size];
    }
}
