// Stand-in for material-dialogs 0.7.x MaterialEditTextPreference (an EditTextPreference shown as a MaterialDialog); only the members its helper classes use.
package com.afollestad.materialdialogs.prefs;

import android.content.Context;
import android.os.Parcel;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditTextPreference extends EditTextPreference {
    EditText editText;

    public MaterialEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Made callable from this package (the dialog callbacks).
    @Override
    protected boolean callChangeListener(Object newValue) {
        return super.callChangeListener(newValue);
    }

    static class SavedState extends BaseSavedState {
        SavedState(Parcel source) {
            super(source);
        }
    }
}
