/*
 * Finishes a share once the MediaStore scan ends. It clears the activity's saving flag even when
 * the scan yields no Uri. If there is a content Uri, it opens a chooser that sends the JPEG,
 * starting it through runOnUiThread because this callback need not run on the main thread.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

class PhotoEdit02Activity$8 implements android.media.MediaScannerConnection.OnScanCompletedListener {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4072, 4073});
    }

    PhotoEdit02Activity$8(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotoEdit02Activity.access$6800(activity).set(false);
        if (uri != null) {
            activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri), activity.getString(R.string.editor_share))));
        }
    }
}
