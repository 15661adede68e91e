/*
 * Touch handler on the editor preview. It shows the overlay, which holds the first loaded bitmap,
 * while a finger is down and hides it on release or cancel, so the user can compare against the
 * unedited photo.
 */
package com.welnonia.sky.whalecamera.photo;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class PhotoEdit02Activity$6 implements android.view.View.OnTouchListener {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{3990, 3991});
    }

    PhotoEdit02Activity$6(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            PhotoEdit02Activity.access$6700(activity).setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            PhotoEdit02Activity.access$6700(activity).setVisibility(View.GONE);
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming here; without it, the UP that
        // hides the overlay would not arrive.
        return true;
    }
}
