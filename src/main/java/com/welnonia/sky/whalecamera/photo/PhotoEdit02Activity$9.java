package com.welnonia.sky.whalecamera.photo;

import com.ali.fixHelper;

import java.io.File;

/**
 * Save callback bound to one activity, with val$file captured at construction.
 */
class PhotoEdit02Activity$9 implements SaveTask.SaveCallback {
    PhotoEdit02Activity this$0;
    File val$file;

    static {
        fixHelper.fixfunc(new int[]{5038, 5039});
    }

    PhotoEdit02Activity$9(PhotoEdit02Activity activity, File file) {
        this.this$0 = activity;
        this.val$file = file;
    }

    @Override
    public native void onSaveResult(SaveTask.SaveResult result);
}
