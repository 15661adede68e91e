/*
 * Debounced click listener for the gallery's edit button; doClick hands the view to
 * GalleryActivity.onClick, which opens PhotoEdit02Activity on the current photo's file.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class GalleryEditButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1878, 1879});
    }

    GalleryEditButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
            , GalleryActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        // Repeat clicks before the view's next posted task are dropped, so a double tap opens one
        // editor.
        activity.onClick(source);
    }
}
