package com.afollestad.materialdialogs.prefs;

import com.afollestad.materialdialogs.l;

class b_2 extends l {

    final MaterialEditTextPreference a;

    b_2(MaterialEditTextPreference preference) {
        this.a = preference;
    }

    @Override
    public void b(com.afollestad.materialdialogs.f dialog) {
        // The text is stored only when the change listener accepts it and the preference is
        // persistent.
        String value = a.c_3.getText().toString();
        if (a.callChangeListener(value) && a.isPersistent())
            a.setText(value);
    }
}
