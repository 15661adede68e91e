/*
 * Keeps CameraActivity's save service reference in step with the binding. On connect, the binder
 * is cast to MediaSaveService.SaveBinder and its service is stored through access$200. On
 * disconnect, the reference is set back to null.
 */
package com.welnonia.sky.whalecamera.camera;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.service.MediaSaveService;

class CameraActivity$1 implements ServiceConnection {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4508, 4509, 4510});
   }

   CameraActivity$1(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      CameraActivity.access$200(activity, ((MediaSaveService.SaveBinder) binder).getService());
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      CameraActivity.access$200(activity, null);
   }
}
