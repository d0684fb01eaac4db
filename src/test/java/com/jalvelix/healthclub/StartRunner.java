/*
 * Walks the app under Robolectric like a user who only waits and taps one enter button. launch
 * resolves the manifest's launcher activity, start builds and sets up the activity named in an
 * intent, and follow loops along the chain of started activities. show drains the main looper,
 * prints visible texts and renders the decor view into a numbered PNG. The shot counter is shared
 * across both launches, so file numbers follow one order, and the second launch sees whatever the
 * first one stored.
 */
package com.jalvelix.healthclub;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.healthclub.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (README: the start command; the test command leaves it out):
 * the launcher activity of the manifest, then each activity the shown one starts. Prints each
 * screen's visible texts and saves a PNG of it under target/screens. It starts the app twice:
 * a fresh install (the guide) and a second start (launcher, then login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class)
public class StartRunner {

    /**
     * Relative to the working directory of the test run; emptied of earlier files at the start.
     */
    private final File dir = new File("target/screens");
    /**
     * Formatted with %02d, so names sort in capture order up to 99.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Old screenshots are deleted so the folder holds only this run's pictures.
        for (File old : dir.listFiles()) old.delete();
        // Called before the first launch, so whatever it sets up is ready when the launcher
        // activity is created.
        TestBackend.server();
        System.out.println("== first start (fresh install)");
        follow(launch());
        System.out.println("== second start");
        follow(launch());
        // Checked after both launches. Without a stored user, the chain ends on the login screen.
        if (UserSession.getCurrentUser() == null) System.out.println("(no stored session: the app waits on the login screen)");
    }

    private Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first MAIN/LAUNCHER match in this package; get(0) throws if the manifest
        // declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // Setting the class name gives the intent a component from which start() loads the
        // activity class.
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            // Works only for explicit intents, because getComponent() is null for implicit ones;
            // follow checks for that before calling.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the views are
            // attached before show draws them.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the activity, then whatever it starts (after its timers have run), until nothing new starts. */
    private void follow(Activity activity) throws Exception {
        // Each round shows one activity and picks the next activity it started. A round that finds
        // none, or only an implicit intent, ends the walk.
        while (activity != null) {
            // A screen that finished itself during setup is not captured, but what it started is
            // still followed.
            if (!activity.isFinishing()) show(activity);
            // find returns the first ViewPager in depth-first order, whether visible or not.
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Pages are stepped through only when the screen did not start another one right away.
            // Each page from index 1 on is selected without animation, the looper is drained and
            // the page is captured; page 0 was captured above.
            if (next == null && pager != null && pager.getAdapter() != null) {
                for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                    pager.setCurrentItem(i, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    show(activity);
                }
                next = shadowOf(activity).getNextStartedActivity();
                // The enter button is tapped only when it is visible after paging and paging alone
                // started nothing.
                View enter = shown(activity.getWindow().getDecorView(), R.id.iv_start);
                if (next == null && enter != null) {
                    System.out.println("   tap the enter button");
                    enter.performClick();
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (next == null) {
                // Advancing the looper by 5 seconds lets delayed posts, such as a splash timer,
                // fire before the walk gives up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component ends the walk just as no intent does.
            activity = next == null || next.getComponent() == null ? null : start(next);
        }
    }

    private void show(Activity activity) throws Exception {
        // Drains pending main-looper work so the capture includes posted updates.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("-- " + name);
        printTexts(root);
        // A window that was never laid out has size 0, so 480x800 is used to give createBitmap
        // positive sizes.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // ++shot runs before formatting, so the first file is numbered 01.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private void printTexts(View view) {
        // Hidden views and their whole subtree are skipped, because isShown also checks ancestors.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in brackets instead; a view with neither prints
            // nothing.
            if (text.getText().length() > 0) System.out.println("   " + text.getText());
            else if (text.getHint() != null) System.out.println("   [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /**
     * Depth-first search for a visible view with the given id. Hidden subtrees are not entered, so
     * a hidden view is never returned.
     */
    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, without
     * checking visibility.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
