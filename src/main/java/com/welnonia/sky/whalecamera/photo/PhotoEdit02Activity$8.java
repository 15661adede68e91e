package com.welnonia.sky.whalecamera.photo;

import android.net.Uri;

import com.ali.fixHelper;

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
    public native void onScanCompleted(String path, Uri uri);
}
