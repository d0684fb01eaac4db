/*
 * Decides at launch whether to show the guide pages. If the app's version code is higher than the
 * one saved under "VERSION", it saves the new code and builds a ViewPager with one guide page per
 * image; otherwise it goes straight to LauncherActivity. On the guide, a touch listener waits for
 * a leftward drag longer than half the screen width while the last page is current, then leaves
 * for the launcher once. currentPage is package-visible and is not written in this class;
 * GuiDePageChangeListener is given this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.GuidePagerAdapter;
import com.jalvelix.healthclub.fragments.GuideFragment;
import com.jalvelix.healthclub.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuiDeActivity extends BaseActivity implements View.OnTouchListener {

	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private CirclePageIndicator indicator;
	private int pageCount = 0;
	private int touchDownX = 0;
	int currentPage = 0;
	private int halfWidth;
	/**
	 * Cleared on the first qualifying drag, so later ACTION_MOVE events of the same gesture do not
	 * call goToLauncher again.
	 */
	private boolean canSkip = true;

	private int[] guideImages = { R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash_ad;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when nothing has been saved, so a first launch sees the guide whenever the
		// version code is positive.
		int version = preferences.getInt("VERSION", 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}


		// Example: saved value 3 and current code 4 → the guide is shown and 4 is saved. On the
		// next launch 4 < 4 is false, so the app goes straight to the launcher. commit writes
		// synchronously before the guide is built.
		if (version < GuiDeActivity.getVersionCode(this)) {
			preferences.edit().putInt("VERSION", getVersionCode(this)).commit();
			initStatusBarHelper();
			// Returning here keeps the launcher jump below from running while the guide is
			// showing.
			return;
		}
		LauncherActivity.start(this);
		finish();
	}

	public void initStatusBarHelper() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 1080-pixel-wide display gives halfWidth 540, the drag distance needed to
		// leave the last page.
		halfWidth = dm.widthPixels / 2;
		viewPager = (ViewPager) findViewById(R.id.pager_splash_ad);
		List<Fragment> fragments = new ArrayList<Fragment>();

		// One fragment per image; the adapter receives both lists and pairs them.
		for (int i = 0; i < guideImages.length; i++) {
			fragments.add(new GuideFragment());
		}

		pageCount = fragments.size();

		pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), this, fragments,
				guideImages);
		viewPager.setAdapter(pagerAdapter);
		indicator = (CirclePageIndicator) findViewById(R.id.viewflowindic);
		indicator.setmListener(new GuiDePageChangeListener(this));
		indicator.setViewPager(viewPager);
		// A single page has nothing to swipe, so GuiDeUpdateTask is queued on this thread's
		// handler to run as soon as the queue reaches it, instead of installing the touch
		// listener.
		if (fragments.size()==1) {
			new Handler().postDelayed(new GuiDeUpdateTask(this), 0);
		}else{
			viewPager.setOnTouchListener(this);
		}
	}

	final void goToLauncher() {
		LauncherActivity.start(this);
		finish();
		// Called after finish so the fade animations replace the default transition to the
		// launcher.
		overridePendingTransition(R.anim.alpha_in_anim, R.anim.alpha_out_anim);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// touchDownX - x is positive for a right-to-left drag. Example: pressed at 900, now at
			// 300 gives 600, which exceeds 540 on a 1080-pixel display while on the last page.
			if(touchDownX - event.getX() > halfWidth && currentPage == pageCount-1 && canSkip) {
				canSkip = false;
				System.err.println("-------1111-------");
				goToLauncher();
			}
			break;
		
		}
		// Returning false leaves the event unconsumed, so the ViewPager still pages normally.
		return false;
	}

	/**
	 * @Title: getVersionCode
	 * @Description: 得到程序的版本号
	 * @param context
	 * @return int 返回类型
	 */
	public static int getVersionCode(Context context) {
		// Falls back to 1 when the package lookup throws, so a failure still compares as newer
		// than the default saved value of 0.
		int version_code = 1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version_code = pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version_code;
	}
}
