/*
 * Negative button of the discard-changes dialog that onBackPressed shows. It only closes the
 * dialog, leaving the editor, its mode and its history as they were.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.DialogInterface;

import com.ali.fixHelper;

class PhotoEdit02Activity$10 implements DialogInterface.OnClickListener {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{2333, 2334});
    }

    PhotoEdit02Activity$10(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
