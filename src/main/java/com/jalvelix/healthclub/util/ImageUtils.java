/*
 * Supports a picked picture: getRealPathFromUri finds its file, readImageDegree reads how far it
 * must turn, and rotateBitmap turns the decoded bitmap by that many degrees.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class ImageUtils {

    /** The file path of a file: or media content: uri; null if it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file: uri already holds the path; any other uri is resolved through the content
        // resolver's DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // query can return null, and an empty cursor also gives null below.
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            cursor.close();
        }
    }

    /** The rotation, in degrees, that the picture's EXIF orientation asks for. */
    public static int readImageDegree(String path) {
        try {
            // A missing tag counts as normal, and any orientation other than the three rotations,
            // such as a flip, gives 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is treated as upright.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap with filtering on; the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
