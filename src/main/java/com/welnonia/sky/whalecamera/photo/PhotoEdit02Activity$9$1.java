package com.welnonia.sky.whalecamera.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Scan listener owned by a PhotoEdit02Activity$9; it reaches the activity and the file only
 * through callback.
 */
class PhotoEdit02Activity$9$1 implements android.media.MediaScannerConnection.OnScanCompletedListener {
    PhotoEdit02Activity$9 callback;

    static {
        fixHelper.fixfunc(new int[]{6587, 6588});
    }

    PhotoEdit02Activity$9$1(PhotoEdit02Activity$9 callback) {
        this.callback = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotoEdit02Activity.access$6800(callback.activity).set(false);
        // the caller gets the photo once it is in MediaStore
        callback.activity.runOnUiThread(() -> {
            callback.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(callback.file)));
            callback.activity.finish();
        });
    }
}
