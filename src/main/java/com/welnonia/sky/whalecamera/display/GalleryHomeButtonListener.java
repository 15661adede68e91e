/*
 * Debounced click listener for the gallery's home button; doClick hands the view to
 * GalleryActivity.onClick, which brings CameraActivity forward and finishes the gallery.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class GalleryHomeButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1955, 1956});
    }

    GalleryHomeButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
            , GalleryActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        // Repeat clicks that land before the view's next posted task are dropped by the base
        // class.
        activity.onClick(source);
    }
}
