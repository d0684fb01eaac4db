/*
 * Single-choice list handler for a MaterialListPreference: a tap on a row reports a positive
 * button press to the preference, then saves that row's entry value if the change listener and
 * persistence allow it.
 */
package com.afollestad.materialdialogs.prefs;

import android.content.DialogInterface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class MaterialListPreferenceCallback implements MaterialDialog.ListCallbackSingleChoice {

    final MaterialListPreference preference;

    MaterialListPreferenceCallback(MaterialListPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        preference.onClick(null, DialogInterface.BUTTON_POSITIVE);
        // A negative index or missing entry values skip the save. An index past the end of the
        // array would still throw.
        if (which >= 0 && preference.getEntryValues() != null) {
            String value = preference.getEntryValues()[which].toString();
            if (preference.callChangeListener(value) && preference.isPersistent())
                preference.setValue(value);
        }
        // Returning true lets the dialog accept the tapped row as the selection.
        return true;
    }
}
