/*
 * Negative button of the delete confirmation: it dismisses the dialog, and that dismissal reaches
 * GalleryDismissListener, which clears confirmingDelete so the button can ask again.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.DialogInterface;

import com.ali.fixHelper;

class GalleryDialogClickListener implements DialogInterface.OnClickListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2536, 2537});
    }

    GalleryDialogClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
