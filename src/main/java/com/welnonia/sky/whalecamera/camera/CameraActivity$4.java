/*
 * Rounds each tilt reading with getDisplayRotation and stores it as lastOrientation, which the
 * capture callback uses to rotate the photo.
 */
package com.welnonia.sky.whalecamera.camera;

import android.content.Context;
import android.view.OrientationEventListener;

import com.ali.fixHelper;

class CameraActivity$4 extends OrientationEventListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4274, 4275});
   }

   CameraActivity$4(CameraActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onOrientationChanged(int orientation) {
      // While the orientation is unknown, as when the device lies flat, the last value is kept.
      if (orientation != ORIENTATION_UNKNOWN) {
         CameraActivity.access$500(activity, activity.getDisplayRotation(orientation));
      }
   }
}
