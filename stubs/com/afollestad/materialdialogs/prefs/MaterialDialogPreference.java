// Stand-in for material-dialogs 0.7.x MaterialDialogPreference (a DialogPreference shown as a MaterialDialog); only the members its helper classes use.
package com.afollestad.materialdialogs.prefs;

import android.content.Context;
import android.os.Parcel;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class MaterialDialogPreference extends DialogPreference {
    public MaterialDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class SavedState extends BaseSavedState {
        SavedState(Parcel source) {
            super(source);
        }
    }
}
