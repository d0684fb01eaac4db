package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.TitledText;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.squareup.otto.Subscribe;

/**
 * The main screen: Home, Discovery and Me tabs in a pager switched by the radio group.
 */
public class MainActivity extends BaseActivity {

    /** The running main screen, for the dialogs that close it. */
    public static MainActivity instance;
    /** True while the main screen is in front; MyReceiver forwards custom messages only then. */
    public static boolean resumed;

    ViewPager mViewPager;
    View redpoint;
    int redPointCount;
    int backPressCount;

    public static void start(Context context, boolean registered) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("registered", registered);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mViewPager = (ViewPager) findViewById(R.id.main_pager);
        redpoint = findViewById(R.id.me_red_point);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new MainTabCheckedListener(this));
        BusProvider.getBus().register(this);
        new MainRequestCallback(this).execute(RetrofitClient.getMainApi().getUserProfile());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        new RedPointTask(this).execute();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getBus().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The first press asks for a second one within two seconds; the second leaves.
     */
    @Override
    public void onBackPressed() {
        if (++backPressCount >= 2) {
            finish();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mViewPager.postDelayed(new ResetCounterRunnable(this), 2000);
        }
    }

    /**
     * The account was signed in elsewhere: either button logs out to the login screen.
     */
    @Subscribe
    public void onKickoff(TitledText event) {
        new CustomDialogBuilder(this).setMessage("您的账号已在其他设备登录，请重新登录").setCancelable(false)
                .setPositiveButton("确定", new MainExitConfirmListener(this))
                .setNegativeButton("退出", new MainExitDialogListener(this)).create().show();
    }
}
