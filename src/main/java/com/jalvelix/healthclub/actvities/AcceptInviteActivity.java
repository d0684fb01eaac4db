/*
 * A RadioGroup of tabs drives a three-page ViewPager, with separate page and tab listeners keeping
 * the two in step. The start helper picks the opening tab through the TAB extra. The menu filter
 * is published on the shared bus rather than passed to the pages. pendingIndex is static, so every
 * instance shares it.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.event.TextValue;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.BusProvider;

/**
 * Three tabs to find a rival: by invite code, a coach, a stranger. The menu's sex filter is posted as a
 * TextValue; the coach and stranger pages act on it while they are the page shown (pendingIndex).
 */
public class AcceptInviteActivity extends BaseActivity {
    /** The page shown, set by the page listener. */
    public static int pendingIndex;
    ViewPager mViewPager;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, AcceptInviteActivity.class);
        intent.putExtra("TAB", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // With three pages, a limit of two keeps every page alive, so none is destroyed when the
        // user jumps between the outer tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new AcceptInviteTabAdapter(this, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new AcceptInvitePageListener(this));
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener(new AcceptInviteTabListener(this));
        // TAB indexes ids below, so it must be 0, 1 or 2; any other value throws
        // ArrayIndexOutOfBoundsException. The check runs after the tab listener is attached, so
        // RadioGroup notifies that listener of the opening tab.
        pendingIndex = getIntent().getIntExtra("TAB", 0);
        int[] ids = {R.id.btn_invite_code, R.id.btn_specialty_coach, R.id.btn_stranger};
        tabs.check(ids[pendingIndex]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sex_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The all item posts a TextValue holding an empty string, and male and female post the
        // User gender constants. Any other item falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.sex_all:
                BusProvider.getBus().post(new TextValue(""));
                return true;
            case R.id.sex_male:
                BusProvider.getBus().post(new TextValue(User.GENDER_MALE));
                return true;
            case R.id.sex_female:
                BusProvider.getBus().post(new TextValue(User.GENDER_FEMALE));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
