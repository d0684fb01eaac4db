package com.jalvelix.healthclub.util;

import android.text.TextUtils;

import com.jalvelix.healthclub.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's folders: snapshot/ (one sub-folder of pictures per practise section), resource/
 * (unzipped practise media and data.json) and download/ (downloaded zips and apks).
 */
public class StorageUtils {

    private static File directory(String name) {
        File dir = new File(BaseApplication.getInstance().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir;
    }

    public static File getSnapshotDirectory() {
        return directory("snapshot");
    }

    public static File getResourceDirectory() {
        return directory("resource");
    }

    public static File getDownloadDirectory() {
        return directory("download");
    }

    public static File[] listDownloadFiles() {
        return getDownloadDirectory().listFiles();
    }

    public static File[] listResourceFiles() {
        return getResourceDirectory().listFiles();
    }

    /** Names of the files already in the resource folder, joined by ",". */
    public static String joinResourceFileNames() {
        String[] names = getResourceDirectory().list();
        return names == null ? "" : TextUtils.join(",", names);
    }

    /** Names of the section folders in the snapshot folder. */
    public static String[] listSnapshotDirNames() {
        List<String> names = new ArrayList<>();
        for (File file : getSnapshotDirectory().listFiles()) {
            if (file.isDirectory()) {
                names.add(file.getName());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /** The pictures in the section folders, counted as UploadSnapshotActivity lists them. */
    public static int countSnapshotFiles() {
        int count = 0;
        for (File dir : getSnapshotDirectory().listFiles()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
    }
}
