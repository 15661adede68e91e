package com.welnonia.sky.whalecamera.display;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Runs whenever the dialog closes, whether by a button, the back key or a cancel.
 */
class GalleryDismissListener implements DialogInterface.OnDismissListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2496, 2497});
    }

    GalleryDismissListener(GalleryActivity activity) {

    }

    @Override
    public native void onDismiss(DialogInterface dialogInterface);
}
