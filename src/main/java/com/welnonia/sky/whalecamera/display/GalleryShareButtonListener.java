/*
 * Debounced click listener for the gallery's share button; doClick hands the view to
 * GalleryActivity.onClick, which opens a share chooser for the current photo.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class GalleryShareButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1986, 1987});
    }

    GalleryShareButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
            , GalleryActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        // Repeat clicks before the view's next posted task are dropped, so a double tap opens one
        // chooser.
        activity.onClick(source);
    }
}
