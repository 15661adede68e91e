/*
 * Positive button of the discard-changes dialog that onBackPressed shows. It finishes the activity
 * without saving the applied edits anywhere outside the cache.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.DialogInterface;

import com.ali.fixHelper;

class PhotoEdit02Activity$2 implements DialogInterface.OnClickListener {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4158, 4159});
    }

    PhotoEdit02Activity$2(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
