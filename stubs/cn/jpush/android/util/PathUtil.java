// Stand-in for the JPush Android SDK's PathUtil (where rich-push files go).
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getFileDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getDownloadDirFor(Context context, String id) {
        return new File(context.getFilesDir(), id).getAbsolutePath();
    }
}
