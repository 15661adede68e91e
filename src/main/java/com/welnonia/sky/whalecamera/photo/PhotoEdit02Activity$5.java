/*
 * Handles the sticker tool's result. On a bitmap from the sticker layout it hides that layout and
 * passes the bitmap to showBitmap, which switches back to main mode and writes the step into the
 * history.
 */
package com.welnonia.sky.whalecamera.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.photo.widget.StickerImageLayout;

class PhotoEdit02Activity$5 implements StickerImageLayout.Callback {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{3910, 3911});
    }

    PhotoEdit02Activity$5(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Bitmap bitmap) {
        PhotoEdit02Activity.access$7100(activity).setVisibility(View.GONE);
        PhotoEdit02Activity.access$6600(activity, bitmap);
    }
}
