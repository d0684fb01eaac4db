// Stand-in for material-dialogs 0.7.x MaterialDialog.ListCallbackSingleChoice, under the scrambled name its callers use (a = onSelection).
package com.afollestad.materialdialogs;

import android.view.View;

public interface q {
    boolean a(f dialog, View itemView, int which, CharSequence text);
}
