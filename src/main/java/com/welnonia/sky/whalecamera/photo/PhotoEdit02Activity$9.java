package com.welnonia.sky.whalecamera.photo;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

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
    public void onSaveResult(SaveTask.SaveResult result) {
        if (result.error != null) {
            PhotoEdit02Activity.access$6800(this$0).set(false);
            Toast.makeText(this$0, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this$0, new String[]{val$file.getAbsolutePath()}, new String[]{"image/jpeg"},
                new PhotoEdit02Activity$9$1(this));
        Toast.makeText(this$0, this$0.getString(R.string.editor_saved, val$file.getPath()), Toast.LENGTH_SHORT).show();
    }
}
