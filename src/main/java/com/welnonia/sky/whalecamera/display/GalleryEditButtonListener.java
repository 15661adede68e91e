package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Debounced listener for the edit button, holding the unbinder and the activity.
 */
class GalleryEditButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1878, 1879});
    }

    GalleryEditButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
            , GalleryActivity activity) {

    }

    @Override
    public native void doClick(View source);
}
