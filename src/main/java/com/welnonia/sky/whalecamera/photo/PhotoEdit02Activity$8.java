package com.welnonia.sky.whalecamera.photo;

import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

/**
 * Called off the main thread; uri is null when the scan failed.
 */
class PhotoEdit02Activity$8 implements android.media.MediaScannerConnection.OnScanCompletedListener {
    PhotoEdit02Activity this$0;

    static {
        fixHelper.fixfunc(new int[]{4072, 4073});
    }

    PhotoEdit02Activity$8(PhotoEdit02Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotoEdit02Activity.access$6800(this$0).set(false);
        if (uri != null) {
            this$0.runOnUiThread(() -> this$0.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri), this$0.getString(R.string.editor_share))));
        }
    }
}
