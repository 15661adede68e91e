/*
 * Handles the outcome of a photo save queued by SaveImageTask. With a uri, onPhotoSaved hides
 * progress and refreshes the gallery thumbnail. With null, progress is only hidden, which lets the
 * capture button work again.
 */
package com.welnonia.sky.whalecamera.camera;

import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.service.MediaSaveService;

class CameraActivity$7 implements MediaSaveService.OnSaveCompleteListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4389, 4390});
   }

   CameraActivity$7(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSaveComplete(Uri uri) {
      if (uri != null) {
         activity.onPhotoSaved(uri.toString());
      } else {
         activity.progress.setVisibility(View.GONE);
      }
   }
}
