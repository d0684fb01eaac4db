/*
 * Rebuilds MaterialDialogPreference.SavedState objects from a Parcel and allocates typed arrays of
 * them, so the platform can restore that preference's saved state.
 */
package com.afollestad.materialdialogs.prefs;

import android.os.Parcel;
import android.os.Parcelable;

final class MaterialDialogPreferenceStateCreator implements Parcelable.Creator<MaterialDialogPreference.SavedState> {

    @Override
    public MaterialDialogPreference.SavedState createFromParcel(Parcel in) {
        return new MaterialDialogPreference.SavedState(in);
    }

    @Override
    public MaterialDialogPreference.SavedState[] newArray(int size) {
        return new MaterialDialogPreference.SavedState[size];
    }
}
