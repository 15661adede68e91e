/*
 * Handles the adjust tool's result. On a bitmap from the adjust layout it hides the whole adjust
 * panel, not only the layout, then passes the bitmap to showBitmap to return to main mode and
 * record the step.
 */
package com.welnonia.sky.whalecamera.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.photo.widget.AdjustImageLayout;

class PhotoEdit02Activity$3 implements AdjustImageLayout.Callback {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4176, 4177});
    }

    PhotoEdit02Activity$3(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Bitmap bitmap) {
        PhotoEdit02Activity.access$5800(activity).setVisibility(View.GONE);
        PhotoEdit02Activity.access$6600(activity, bitmap);
    }
}
