/*
 * Toggles the gallery's button bar when a photo is tapped: a visible bar goes through
 * AnimationHelper.hideSlidingOut and any other visibility through showSlidingIn, each given 300.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.display.callback.ViewTapListener;

class GalleryViewTapListener implements ViewTapListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2435, 2436});
    }

    GalleryViewTapListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // INVISIBLE and GONE both count as hidden here, so either one slides the bar back in.
        if (activity.buttonLayer.getVisibility() == View.VISIBLE) {
            AnimationHelper.hideSlidingOut(activity, activity.buttonLayer, 300);
        } else {
            AnimationHelper.showSlidingIn(activity, activity.buttonLayer, 300);
        }
    }
}
