// Stand-in for material-dialogs 0.7.x MaterialDialog.Builder, under the scrambled names its callers use; builds an f (an AlertDialog).
package com.afollestad.materialdialogs;

import android.content.Context;

public class k {
    final Context context;
    CharSequence content, positiveText, negativeText;
    l callback;
    boolean progress, indeterminate, horizontal, cancelable = true;
    int max;

    public k(Context context) {
        this.context = context;
    }

    // content
    public k b(CharSequence content) {
        this.content = content;
        return this;
    }

    // positiveText
    public k c(CharSequence text) {
        positiveText = text;
        return this;
    }

    // negativeText
    public k d(CharSequence text) {
        negativeText = text;
        return this;
    }

    // callback
    public k a(l callback) {
        this.callback = callback;
        return this;
    }

    // progress(indeterminate, max)
    public k a(boolean indeterminate, int max) {
        progress = true;
        this.indeterminate = indeterminate;
        this.max = max;
        return this;
    }

    // progressIndeterminateStyle(horizontal)
    public k a(boolean horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    // cancelable
    public k b(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    // build
    public f e() {
        return new f(this);
    }

    // show
    public f f() {
        f dialog = e();
        dialog.show();
        return dialog;
    }
}
