package com.afollestad.materialdialogs.prefs;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashSet;
import java.util.Set;

class f implements MaterialDialog.ListCallbackMultiChoice {

    final MaterialMultiSelectListPreference a;

    f(MaterialMultiSelectListPreference preference) {
        this.a = preference;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Reports a positive click and dismisses the dialog before saving. Duplicate indices
        // collapse in the set, and an empty selection stores an empty set.
        a.onClick(null, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        Set<String> valueSet = new HashSet<>();
        for (int i : which)
            valueSet.add(a.getEntryValues()[i].toString());
        if (a.callChangeListener(valueSet))
            a.setValues(valueSet);
        return true;
    }
}
