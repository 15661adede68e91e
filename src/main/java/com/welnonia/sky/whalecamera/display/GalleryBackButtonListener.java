package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Debounced listener for the gallery back button, holding the unbinder and the activity.
 */
class GalleryBackButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1901, 1902});
    }

    GalleryBackButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
            , GalleryActivity activity) {

    }

    @Override
    public native void doClick(View source);
}
