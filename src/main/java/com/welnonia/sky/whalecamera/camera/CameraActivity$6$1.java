/*
 * Slides the filter list out over 300 ms. The list's click listener posts this to the view's
 * queue, so it runs after the current click has finished.
 */
package com.welnonia.sky.whalecamera.camera;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.display.AnimationHelper;

class CameraActivity$6$1 implements Runnable {
   CameraActivity$6 listener;

   static {
      fixHelper.fixfunc(new int[]{1984, 1985});
   }

   CameraActivity$6$1(CameraActivity$6 listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      AnimationHelper.hideSlidingOut(listener.activity, listener.activity.filterListControlView, 300);
   }
}
