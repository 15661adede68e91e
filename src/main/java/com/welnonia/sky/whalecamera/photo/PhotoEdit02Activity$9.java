/*
 * Completes a Save button press. If the write failed, it clears the saving flag and shows a toast.
 * If it succeeded, it registers the file with the media scanner and shows the saved path, and
 * PhotoEdit02Activity$9$1 clears the flag, sets the result and finishes once the scan ends.
 */
package com.welnonia.sky.whalecamera.photo;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

import java.io.File;

/**
 * Save callback bound to one activity, with file captured at construction.
 */
class PhotoEdit02Activity$9 implements SaveTask.SaveCallback {
    PhotoEdit02Activity activity;
    File file;

    static {
        fixHelper.fixfunc(new int[]{5038, 5039});
    }

    PhotoEdit02Activity$9(PhotoEdit02Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSaveResult(SaveTask.SaveResult result) {
        if (result.error != null) {
            PhotoEdit02Activity.access$6800(activity).set(false);
            Toast.makeText(activity, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                new PhotoEdit02Activity$9$1(this));
        // The toast shows at once, before the scan has finished.
        Toast.makeText(activity, activity.getString(R.string.editor_saved, file.getPath()), Toast.LENGTH_SHORT).show();
    }
}
