/*
 * The static start helper opens the screen, and getLayoutId supplies activity_about_app. onCreate
 * then reads the app's own package info and writes its version name into the version_name view.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

/**
 * About screen reached from SettingActivity: shows the installed version.
 */
public class AboutAppActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        try {
            // The lookup asks for this app's own package with no flags, so versionName 1.4 shows
            // as V1.4. If the lookup fails, the stack trace is printed and the view keeps its
            // layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version_name)).setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
