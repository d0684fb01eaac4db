/*
 * Adds coloured views behind translucent system bars. The constructor works out whether the status
 * and navigation bars are translucent, asks SystemBarConfig for their sizes and inserts a hidden
 * tint view into the decor view for each. setTintVisible and setTintBackground act only on the
 * status tint. setDarkStatusIcon switches status bar icon darkness on MIUI through reflection.
 */
package com.jalvelix.healthclub.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTint {

	private static boolean isMiui;

	static {
		// Runs once at class load. If the reflective property read fails, isMiui stays false and
		// setDarkStatusIcon does nothing.
		try {
			Class<?> spClz = Class.forName("android.os.SystemProperties");
			Method method = spClz.getDeclaredMethod("get", String.class);
			String n = (String) method.invoke(spClz, "");
			isMiui = "".equals(n);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private boolean visible, translucentStatus, translucentNavigation;
	private final SystemBarConfig systemBarConfig;
	private View statusTintView, navTintView;

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public StatusBarTint(Activity activity) {
		Window window = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();

		// Translucency counts as on if either the theme attribute or the window flag sets it.
		// Below KitKat both stay false and no tint view is added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray typedArray = activity
					.obtainStyledAttributes(new int[] { android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation });
			try {
				translucentStatus = typedArray.getBoolean(0, false);
				translucentNavigation = typedArray.getBoolean(1, false);
			} finally {
				typedArray.recycle();
			}
			WindowManager.LayoutParams windowParams = window.getAttributes();
			if ((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS & windowParams.flags) != 0) {
				translucentStatus = true;
			}
			if ((WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION & windowParams.flags) != 0) {
				translucentNavigation = true;
			}
		}
		systemBarConfig = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

		// Without a navigation bar there is nothing to tint, so only the status tint may be added.
		if (!systemBarConfig.hasNavigationBar()) {
			translucentNavigation = false;
		}
		if (translucentStatus) {
			addStatusTint(activity, decorViewGroup);
		}
		if (translucentNavigation) {
			addNavTint(activity, decorViewGroup);
		}
	}

	public void setTintVisible(boolean visible) {
		this.visible = visible;
		// statusTintView exists only when translucentStatus is true, so this guard avoids touching
		// a null view; setTintBackground uses the same guard.
		if (translucentStatus) {
			statusTintView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setDarkStatusIcon(boolean isDark, Activity activity) {

		if (isMiui) {
			Class<? extends Window> clazz = activity.getWindow().getClass();
			try {
				int darkModeFlag = 0;
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				// setExtraFlags takes a value and a mask: dark sets the MIUI dark-mode bit and
				// light clears it. Any reflective failure is printed and ignored.
				extraFlagField.invoke(activity.getWindow(), isDark ? darkModeFlag : 0, darkModeFlag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setTintBackground(int color) {
		if (translucentStatus) {
			// The argument is used as a resource id, not an ARGB colour.
			statusTintView.setBackgroundResource(color);
		}
	}

	private void addStatusTint(Context context, ViewGroup decorViewGroup) {
		statusTintView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, systemBarConfig.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		// With a side navigation bar, the right margin keeps the status tint from covering the
		// navigation tint.
		if (translucentNavigation && !systemBarConfig.isNavigationAtBottom()) {
			params.rightMargin = systemBarConfig.getNavigationBarWidth();
		}
		statusTintView.setLayoutParams(params);
		statusTintView.setBackgroundColor(-1728053248);
		statusTintView.setVisibility(View.GONE);
		decorViewGroup.addView(statusTintView);
	}

	private void addNavTint(Context context, ViewGroup decorViewGroup) {
		navTintView = new View(context);
		final FrameLayout.LayoutParams params;
		// -1 is MATCH_PARENT. A bottom bar spans the full width at its own height; a side bar
		// spans the full height at its own width on the right.
		if (systemBarConfig.isNavigationAtBottom()) {
			params = new FrameLayout.LayoutParams(-1, systemBarConfig.getNavigationBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(systemBarConfig.getNavigationBarWidth(), -1);
			params.gravity = Gravity.RIGHT;
		}
		navTintView.setLayoutParams(params);
		navTintView.setBackgroundColor(-1728053248);
		navTintView.setVisibility(View.GONE);
		decorViewGroup.addView(navTintView);
	}

}
