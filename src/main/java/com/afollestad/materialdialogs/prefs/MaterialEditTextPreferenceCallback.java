/*
 * Saves the edit-text preference's typed text when the dialog's positive button is pressed.
 */
package com.afollestad.materialdialogs.prefs;

import com.afollestad.materialdialogs.MaterialDialog;

class MaterialEditTextPreferenceCallback extends MaterialDialog.ButtonCallback {

    final MaterialEditTextPreference preference;

    MaterialEditTextPreferenceCallback(MaterialEditTextPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        String value = preference.editText.getText().toString();
        // Because && short-circuits, a refusing listener skips the save. A non-persistent
        // preference still notifies its listener but keeps its old text.
        if (preference.callChangeListener(value) && preference.isPersistent())
            preference.setText(value);
    }
}
