package com.afollestad.materialdialogs.prefs;

import com.afollestad.materialdialogs.MaterialDialog;

class b_2 extends MaterialDialog.ButtonCallback {

    final MaterialEditTextPreference a;

    b_2(MaterialEditTextPreference preference) {
        this.a = preference;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The text is stored only when the change listener accepts it and the preference is
        // persistent.
        String value = a.c_3.getText().toString();
        if (a.callChangeListener(value) && a.isPersistent())
            a.setText(value);
    }
}
