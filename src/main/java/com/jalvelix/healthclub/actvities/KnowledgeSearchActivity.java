/*
 * An activity with no behaviour of its own: onCreate only defers to super and getLayoutId returns
 * 0.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;

public class KnowledgeSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
