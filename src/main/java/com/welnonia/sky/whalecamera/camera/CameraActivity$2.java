/*
 * Receives camera state changes from the CameraController built in initCamera. Only an opened
 * camera is handled: its id is stored for later captures, and GPUImage gets the camera with the
 * controller's display orientation for that id and its facing.
 */
package com.welnonia.sky.whalecamera.camera;

import android.hardware.Camera;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.callback.CameraStateListener;

class CameraActivity$2 implements CameraStateListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4577, 4578});
   }

   CameraActivity$2(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStateChanged(Camera camera, int cameraId, boolean frontFacing, boolean opened) {
      // A close event (opened false) changes nothing here.
      if (opened) {
         CameraActivity.access$300(activity, cameraId);
         CameraActivity.access$100(activity).setUpCamera(camera,
               CameraActivity.access$000(activity).getDisplayOrientation(cameraId), frontFacing, false);
      }
   }
}
