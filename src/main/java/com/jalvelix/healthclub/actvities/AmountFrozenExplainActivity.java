/*
 * The screen shows one explanatory text with an inline icon, and an exit button that finishes it.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;

/**
 * Explains the frozen amount of the wallet; the text carries the icon as <img src=drawableId>.
 */
public class AmountFrozenExplainActivity extends BaseActivity {
    @InjectView(R.id.explain_content)
    TextView explainContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AmountFrozenExplainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_frozen_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        // The img src is the drawable's resource id written as a decimal string, and
        // ExplainImageGetter receives that string as its source. The trailing space keeps the icon
        // apart from the text. With a null tag handler, Html drops any tag it doesn't know.
        explainContent.setText(Html.fromHtml("<img src=\"" + R.drawable.ic_frozen_money + "\"/> "
                + getString(R.string.frozen_money_explain), new ExplainImageGetter(this), null));
    }

    @OnClick(R.id.btn_exit)
    public void exit() {
        finish();
    }
}
