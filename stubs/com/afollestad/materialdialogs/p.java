// Stand-in for material-dialogs 0.7.x MaterialDialog.ListCallbackMultiChoice, under the scrambled name its callers use (a = onSelection).
package com.afollestad.materialdialogs;

public interface p {
    boolean a(f dialog, Integer[] which, CharSequence[] text);
}
