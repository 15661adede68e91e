package com.welnonia.sky.whalecamera.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Scan listener owned by a PhotoEdit02Activity$9; it reaches the activity and the file only
 * through this$1.
 */
class PhotoEdit02Activity$9$1 implements android.media.MediaScannerConnection.OnScanCompletedListener {
    PhotoEdit02Activity$9 this$1;

    static {
        fixHelper.fixfunc(new int[]{6587, 6588});
    }

    PhotoEdit02Activity$9$1(PhotoEdit02Activity$9 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotoEdit02Activity.access$6800(this$1.this$0).set(false);
        // the caller gets the photo once it is in MediaStore
        this$1.this$0.runOnUiThread(() -> {
            this$1.this$0.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(this$1.val$file)));
            this$1.this$0.finish();
        });
    }
}
