package com.welnonia.sky.whalecamera.camera;

import android.view.View;

import com.ali.fixHelper;

/**
 * A plain click listener, separate from the activity's bound onClick handler.
 */
class CameraActivity$6 implements View.OnClickListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4441, 4442});
   }

   CameraActivity$6(CameraActivity activity) {
      this.activity = activity;
   }

   /** A tap on the filter list's own background (not on a filter) closes it. */
   @Override
   public void onClick(View v) {
      v.post(new CameraActivity$6$1(this));
   }
}
