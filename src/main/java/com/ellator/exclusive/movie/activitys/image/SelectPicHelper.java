/*
 * Starts the camera or the gallery picker with the fixed request codes 100 and 101, and turns the
 * returned Uri into a file path. The camera's target path is kept in the static capturePath so the
 * result handler can find the photo later.
 */
package com.ellator.exclusive.movie.activitys.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class SelectPicHelper {

    /**
     * Overwritten on each camera launch; a second launch before the first result replaces it.
     */
    public static String capturePath;

    public static void getImageFromCamera(Activity activity) {
        // Named by the current time in milliseconds, inside the app's own pictures folder on
        // external storage.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        capturePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 100);
    }

    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 101);
    }

    /** A file Uri's own path, or the media store's data column of a content Uri. */
    public static String getFilePathFromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is asked for, so column 0 is the path; a query with no row gives
        // null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }
}
