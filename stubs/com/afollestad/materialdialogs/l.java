// Stand-in for material-dialogs 0.7.x MaterialDialog.ButtonCallback, under the scrambled name its callers use (b = onPositive).
package com.afollestad.materialdialogs;

public abstract class l {
    public void b(f dialog) {
    }
}
