/*
 * Handles the crop tool's result for PhotoEdit02Activity. When the crop layout hands back a
 * bitmap, it hides that layout and passes the bitmap to showBitmap, which returns the editor to
 * main mode and records the step.
 */
package com.welnonia.sky.whalecamera.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.photo.widget.CropImageLayout;

class PhotoEdit02Activity$1 implements CropImageLayout.Callback {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4092, 4093});
    }

    PhotoEdit02Activity$1(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Bitmap bitmap) {
        PhotoEdit02Activity.access$4900(activity).setVisibility(View.GONE);
        PhotoEdit02Activity.access$6600(activity, bitmap);
    }
}
