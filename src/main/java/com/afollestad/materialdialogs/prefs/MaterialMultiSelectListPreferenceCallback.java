/*
 * Handles a multi-choice list selection by treating it as a positive confirmation, closing the
 * dialog, and storing the chosen entry values on the preference.
 */
package com.afollestad.materialdialogs.prefs;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashSet;
import java.util.Set;

class MaterialMultiSelectListPreferenceCallback implements MaterialDialog.ListCallbackMultiChoice {

    final MaterialMultiSelectListPreference preference;

    MaterialMultiSelectListPreferenceCallback(MaterialMultiSelectListPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Reports a positive-button press to the preference with no dialog reference before the
        // dialog is dismissed.
        preference.onClick(null, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        Set<String> valueSet = new HashSet<>();
        // Each selected index maps to its entry value; the HashSet drops duplicates and does not
        // keep the selection order.
        for (int i : which)
            valueSet.add(preference.getEntryValues()[i].toString());
        // The new set is stored only when the change listener accepts it.
        if (preference.callChangeListener(valueSet))
            preference.setValues(valueSet);
        return true;
    }
}
