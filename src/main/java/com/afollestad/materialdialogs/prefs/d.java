package com.afollestad.materialdialogs.prefs;

import android.content.DialogInterface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class d implements MaterialDialog.ListCallbackSingleChoice {

    final MaterialListPreference a;

    d(MaterialListPreference preference) {
        this.a = preference;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // A positive click is reported first. Saving happens afterwards, and is skipped for a
        // negative index or when there are no entry values.
        a.onClick(null, DialogInterface.BUTTON_POSITIVE);
        if (which >= 0 && a.getEntryValues() != null) {
            String value = a.getEntryValues()[which].toString();
            if (a.callChangeListener(value) && a.isPersistent())
                a.setValue(value);
        }
        return true;
    }
}
