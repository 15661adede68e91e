package com.welnonia.sky.whalecamera.camera;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Returning true consumes the event, so the view's own click handling never sees it.
 */
class CameraActivity$5 implements View.OnTouchListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4235, 4236});
   }

   CameraActivity$5(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public native boolean onTouch(View v, MotionEvent event);
}
