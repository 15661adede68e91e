/*
 * Handles the filter tool's result. On a bitmap from the filter layout it hides that layout and
 * passes the bitmap to showBitmap, which switches back to main mode and writes the step into the
 * history.
 */
package com.welnonia.sky.whalecamera.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.photo.widget.FilterImageLayout;

class PhotoEdit02Activity$4 implements FilterImageLayout.Callback {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4209, 4210});
    }

    PhotoEdit02Activity$4(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Bitmap bitmap) {
        PhotoEdit02Activity.access$7000(activity).setVisibility(View.GONE);
        PhotoEdit02Activity.access$6600(activity, bitmap);
    }
}
