/*
 * Serves as the base for the app's screens. onCreate inflates the layout a subclass names in
 * getLayoutId, sets up status bar tinting and the optional toolbar, and records the screen size
 * and shared preferences. Subclasses then call helpers for status bar colour, up navigation,
 * progress dialogs, permissions and keyboard hiding. It also drives app updates: checkUpdate asks
 * the server for version info, and downloadUpdate starts the APK download at once on Wi-Fi or
 * after a dialog otherwise. onRequestPermissionsResult resumes a pending download once permission
 * code 130 is granted.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.api.interceptor.HeaderInterceptor;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.VersionInfo;
import com.jalvelix.healthclub.util.StatusBarTint;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.jalvelix.healthclub.widget.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Static list shared by every activity instance. finishAll finishes each non-null entry but
     * does not remove it from the list.
     */
    public static List<BaseActivity> activityStack = new ArrayList<>();
    protected Toolbar toolbar;
    protected StatusBarTint statusBarHelper;
    public int screenWidth;
    public int screenHeight;
    public LoadingDialog progressDialog;
    public SharedPreferences preferences;
    Notification notification = null;
    NotificationManager notificationManager = null;
    int counter = 0;
    /**
     * URL passed to downloadUpdate when the permission request with code 130 is granted; it starts
     * as an empty string.
     */
    String pendingUpdatePath = "";

    /**
     * Layout resource that onCreate sets as the content view, so each subclass must return a valid
     * layout id.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the toolbar lookup. Layouts without R.id.toolbar get no
        // support action bar, and enableHomeAsUp then does nothing.
        setContentView(getLayoutId());
        // Creates statusBarHelper, which the calls below and setStatusBarColor depend on, so
        // subclasses may call setStatusBarColor only after super.onCreate.
        initStatusBarHelper();
        //set up toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        statusBarHelper.setTintVisible(true);
        statusBarHelper.setTintBackground(R.color.transparent);
        statusBarHelper.setDarkStatusIcon(false, this);
        // Registers this activity with the application's ref watcher as soon as it is created.
        BaseApplication.getRefWatcher(this).watch(this);
        preferences = getSharedPreferences("com.jalvelix.healthclub", Context.MODE_APPEND);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // screenWidth and screenHeight hold the default display size in pixels, as getSize reports
        // it.
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    /**
     * Asks only when the permission is missing. The user's answer then arrives in
     * onRequestPermissionsResult with the same requestCode.
     */
    protected void requestPermission(String permission, int requestCode) {
        if (!hasPermission(permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    protected boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button closes the screen with RESULT_CANCELED; super is still called
                // after finish.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //设置 使 system bar 为 tint color
    private void initStatusBarHelper() {
        // Below Lollipop the status bar is made translucent so the tint helper can colour the area
        // under it. On Lollipop and later, setStatusBarColor colours the bar directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBar(true);
        }
        statusBarHelper = new StatusBarTint(this);
    }

    /**
     * 设置透明状态栏，只对4.4 以上版本生效。
     */
    protected void setTranslucentStatusBar(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // True ORs the flag in and false ANDs with its complement, leaving every other window
            // flag as it was.
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    public void showProgress(String message) {
        // A visible dialog is closed first, so progressDialog refers to at most one loading dialog
        // on screen.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        Log.i("test", message);
        progressDialog = LoadingDialog.create(this, message);
        progressDialog.show();
    }


    public void dismissProgress() {
        Log.i("test", "dismiss");
        // Does nothing when showProgress was never called.
        if (progressDialog != null) progressDialog.dismiss();
    }

    protected void setFullscreenUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Lays the content out behind the status bar on Jelly Bean and later; older versions
            // are left unchanged.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * color is a colour resource id, not an ARGB value, and is resolved with getColor. On Lollipop
     * and later, the translucent flag is cleared so the window draws the bar background itself.
     */
    protected void setStatusBarColor(int color) {
        statusBarHelper.setTintBackground(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }


    protected void enableHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected CheckBox createCheckBox(String title, boolean checked, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but the caller must still
        // add the checkbox.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.layout_check_box, parent, false);
        checkBox.setText(title);
        checkBox.setChecked(checked);
        return checkBox;
    }

    public void bindPushAlias() {
        // Uses the device's Android id from HeaderInterceptor as the push alias;
        // JPushTagAliasCallback receives the outcome.
        JPushInterface.setAlias(this, HeaderInterceptor.getAndroidId(), new JPushTagAliasCallback(this));
    }

    public void checkUpdate() {
        Call<ApiResponse<VersionInfo>> call = RetrofitClient.getPlanApi().checkAndroidVersion();
        // VersionCheckCallback handles the version response for this activity.
        new VersionCheckCallback(this).execute(call);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // On a grant with a pending path the download starts. An empty path, or a denial,
            // shows a toast asking for SD card read/write permission.
            case 130:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingUpdatePath != "" && pendingUpdatePath != null)
                        downloadUpdate(pendingUpdatePath);
                    else Toast.makeText(this, "请打开SDK卡的读写权限", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, "请打开SDK卡的读写权限。否则不能更新app哦", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //下载脚步
    public void downloadUpdate(String url) {
        //dialog 确定非wifi状态下载吗？
        if (!isWifiConnected(this)) {
            // Off Wi-Fi, a dialog asks first. The positive button's listener receives the url, and
            // the negative button's listener receives this activity.
            new CustomDialogBuilder(this).setTitle("")
                    .setMessage("")
                    .setPositiveButton("", new DownloadConfirmClickListener(this, url))
                    .setNegativeButton("", new DismissDialogClickListener(this))
                    .create()
                    .show();
        } else {
            // On Wi-Fi the ApkDownloadTask starts with the url immediately.
            new ApkDownloadTask(this, url).execute();
        }
    }

    protected void installApk(File apkFile) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // A file Uri with the APK MIME type routes the view intent to the system package
        // installer.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Nothing happens without a focused view that has a window token.
        if (inputMethodManager != null && getCurrentFocus() != null
                && getCurrentFocus().getApplicationWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network of Wi-Fi type counts; with no active network the result is false.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) return true;
        return false;
    }

    /**
     * Finishes every non-null activity in the shared static list, whichever activity this is
     * called on.
     */
    public void finishAll() {
        if (activityStack.size() > 0) {
            for (BaseActivity activity : activityStack) {
                if (activity != null)
                    activity.finish();
            }
        }
    }
}
