/*
 * Positive button of the delete confirmation: it deletes the current photo through
 * GalleryActivity.deleteCurrentPhoto, and the dialog's closing then clears confirmingDelete.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.DialogInterface;

import com.ali.fixHelper;

class GalleryDeleteDialogListener implements DialogInterface.OnClickListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2526, 2527});
    }

    GalleryDeleteDialogListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrentPhoto();
    }
}
