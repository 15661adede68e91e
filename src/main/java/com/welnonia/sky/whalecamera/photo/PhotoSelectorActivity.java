/*
 * Two requests chain through onActivityResult. A REQUEST_PICK result starts a ResolveTask that
 * turns the picked Uri into a file Uri off the main thread, and its onPostExecute opens
 * PhotoEdit02Activity under REQUEST_EDIT. Every other result, including the editor's, is set as
 * this activity's own result before it finishes.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the system for an image, opens the editor on it (a content Uri is first copied into the
 * cache) and passes the editor's result on; cancelling closes.
 */
public class PhotoSelectorActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1, REQUEST_EDIT = 2;

    static {
        fixHelper.fixfunc(new int[]{5667, 5668, 5669});
    }

    public PhotoSelectorActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the picker request is already pending, and
        // launching it again would open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick moves on only with an OK result that carries a Uri; a cancelled pick or one
        // without data falls through and closes with that result.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ResolveTask task = new ResolveTask(data.getData());
            // Set before execute, because resolveUri and deliverUri both use the activity.
            task.activity = this;
            task.execute();
            return;
        }
        // Editor results also land here, so whatever the editor set, an OK with the saved file or
        // a cancel, is passed on as it is.
        setResult(resultCode, data);
        finish();
    }

    private static class ResolveTask extends AsyncTask {
        PhotoSelectorActivity activity;
        private Uri sourceUri;

        static {
            fixHelper.fixfunc(new int[]{6686, 6687, 6688, 6689, 6690});
        }

        public ResolveTask(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        /** A file Uri as it is; any other is copied into the cache. Null when it can't be read. */
        protected Uri resolveUri(Void... params) {
            if ("file".equals(sourceUri.getScheme())) {
                return sourceUri;
            }
            // The copy has no extension; the editor decodes it by content, not by name.
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = activity.getContentResolver().openInputStream(sourceUri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return Uri.fromFile(file);
            } catch (Exception e) {
                // Any error, including a failed open, makes the result null, which deliverUri
                // reports.
                return null;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return resolveUri();
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverUri((Uri) result);
        }

        protected void deliverUri(Uri uri) {
            // A null Uri means the image could not be copied: a toast, then the activity closes
            // without setting a result.
            if (uri == null) {
                Toast.makeText(activity, R.string.editor_load_failed, Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                // The editor's outcome returns to onActivityResult under REQUEST_EDIT.
                activity.startActivityForResult(new Intent(activity, PhotoEdit02Activity.class).setData(uri),
                        REQUEST_EDIT);
            }
        }
    }

}
