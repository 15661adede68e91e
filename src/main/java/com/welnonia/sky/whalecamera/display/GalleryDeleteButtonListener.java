/*
 * Debounced click listener for the gallery's delete button; doClick hands the view to
 * GalleryActivity.onClick, which opens the delete confirmation.
 */
package com.welnonia.sky.whalecamera.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class GalleryDeleteButtonListener extends DebouncingOnClickListener {

    GalleryActivity$$ViewBinder.GalleryUnbinder unbinder;

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1829, 1830});
    }

    GalleryDeleteButtonListener(GalleryActivity$$ViewBinder.GalleryUnbinder unbinder
                , GalleryActivity activity) {
        this.unbinder = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        // onClick shows no second dialog while confirmingDelete is set, and nothing when there is
        // no photo.
        activity.onClick(source);
    }
}
