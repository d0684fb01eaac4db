/*
 * Rebuilds MaterialEditTextPreference.SavedState objects from a Parcel and allocates typed arrays
 * of them, so the platform can restore the edit-text preference's saved state after recreation.
 */
package com.afollestad.materialdialogs.prefs;

import android.os.Parcel;
import android.os.Parcelable;

final class MaterialEditTextPreferenceStateCreator implements Parcelable.Creator<MaterialEditTextPreference.SavedState> {

    @Override
    public MaterialEditTextPreference.SavedState createFromParcel(Parcel in) {
        return new MaterialEditTextPreference.SavedState(in);
    }

    @Override
    public MaterialEditTextPreference.SavedState[] newArray(int size) {
        return new MaterialEditTextPreference.SavedState[size];
    }
}
