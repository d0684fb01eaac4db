/*
 * Supplies inline images to Html.fromHtml for AmountFrozenExplainActivity by reading each img
 * source string as a decimal drawable resource id.
 */
package com.jalvelix.healthclub.actvities;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ExplainImageGetter implements Html.ImageGetter {
    final AmountFrozenExplainActivity activity;

    ExplainImageGetter(AmountFrozenExplainActivity explainActivity) {
        activity = explainActivity;
    }

    @Override
    public Drawable getDrawable(String path) {
        // A source that is not a decimal integer makes parseInt throw NumberFormatException, so
        // img tags must carry numeric ids.
        int rId = Integer.parseInt(path);
        Drawable drawable = activity.getResources().getDrawable(rId);
        // A drawable's bounds start empty, and an empty drawable would take no space in the text.
        // Intrinsic width and height show the image at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
