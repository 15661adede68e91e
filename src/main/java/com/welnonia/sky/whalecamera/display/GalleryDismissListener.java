/*
 * Runs whenever the delete dialog closes, by either button or by cancelling, and clears
 * confirmingDelete through the bridge so the delete button can show the dialog again.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.DialogInterface;

import com.ali.fixHelper;

class GalleryDismissListener implements DialogInterface.OnDismissListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2496, 2497});
    }

    GalleryDismissListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        GalleryActivity.access$6602(activity, false);
    }
}
