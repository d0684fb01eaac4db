// Stand-in for com.zhy:autolayout's AutoLayoutActivity (screen-size scaling of layouts; here a plain AppCompatActivity).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
