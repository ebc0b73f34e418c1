/*
 * Writes a bitmap as a JPEG at quality 90 into the app's external pictures folder on the calling
 * thread. It then reports success or failure through the callback on the activity's main thread.
 */
package com.soldania.partner.util;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a web page image as a JPEG in the app's pictures folder, named after its address, and
 * reports the outcome on the main thread.
 */
public class ImageSaver {

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    public static void saveBitmap(FragmentActivity activity, String url, Bitmap bitmap, SaveCallback callback) {
        boolean saved;
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is the hex of the address's hash code, so saving the same address again
        // overwrites the same file; a null address hashes the text "null".
        File file = new File(folder, Integer.toHexString(String.valueOf(url).hashCode()) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | NullPointerException e) {
            saved = false;
        }
        boolean result = saved;
        activity.runOnUiThread(() -> {
            if (result) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }
}
