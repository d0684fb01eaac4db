// Stand-in for material-dialogs 0.7.x MaterialDialog, under the scrambled names its callers use: an android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

public class f extends AlertDialog {
    f(final k builder) {
        super(builder.context);
        setMessage(builder.content);
        setCancelable(builder.cancelable);
        if (builder.progress) {
            ProgressBar bar = builder.horizontal
                    ? new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            setView(bar);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.callback != null) {
                        builder.callback.b(f.this);
                    }
                }
            });
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
    }

    // setContent
    public void a(CharSequence content) {
        setMessage(content);
    }
}
