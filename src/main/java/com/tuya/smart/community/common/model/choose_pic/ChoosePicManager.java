/*
 * choosePic stores a listener and starts the system image picker. The owning activity must forward
 * its onActivityResult here. That method copies the picked content into a new cache file and
 * reports the file, or reports a cancel. The listener is kept between the two calls, so every pick
 * starts with choosePic.
 */
package com.tuya.smart.community.common.model.choose_pic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture from the system picker and hands it on as a file in the cache.
 */
public class ChoosePicManager {
    /**
     * Lets onActivityResult recognise this manager's result among the other results the activity
     * receives.
     */
    public static final int REQUEST_CHOOSE_PIC = 0x5041;

    public interface ChoosePicResultListener {
        void onPicChosen(File file);

        void onCancel();
    }

    private final Activity activity;
    private ChoosePicResultListener listener;

    public ChoosePicManager(Activity activity) {
        this.activity = activity;
    }

    public void choosePic(ChoosePicResultListener listener) {
        // A later choosePic replaces the earlier listener, so only the latest one is told.
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PIC);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results arriving before any choosePic, are left
        // alone.
        if (requestCode != REQUEST_CHOOSE_PIC || listener == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        // A backed-out picker or a result without a Uri counts as a cancel.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            listener.onCancel();
            return;
        }
        // A new file in the app cache, named from the current time in milliseconds.
        File file = new File(activity.getCacheDir(), "pic_" + System.currentTimeMillis());
        // try-with-resources closes both streams even when copying fails. Any exception, including
        // a failed open, is reported as a cancel and no file is handed on.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            listener.onCancel();
            return;
        }
        // Only reached after the whole content has been copied and both streams are closed.
        listener.onPicChosen(file);
    }

    /** The system picker needs no runtime permission. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
