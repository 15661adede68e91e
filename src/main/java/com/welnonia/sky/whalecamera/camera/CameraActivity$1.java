package com.welnonia.sky.whalecamera.camera;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ali.fixHelper;

/**
 * Both callbacks arrive on the main thread. Disconnect is reported only when the service stops
 * unexpectedly, not on unbind.
 */
class CameraActivity$1 implements ServiceConnection {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4508, 4509, 4510});
   }

   CameraActivity$1(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public native void onServiceConnected(ComponentName name, IBinder binder);

   @Override
   public native void onServiceDisconnected(ComponentName name);
}
