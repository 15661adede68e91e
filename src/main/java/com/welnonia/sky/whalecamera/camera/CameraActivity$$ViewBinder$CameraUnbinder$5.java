/*
 * Forwards each click on the preview surface to CameraActivity.onClick. ButterKnife's debouncing
 * base class filters rapid repeats before doClick runs.
 */
package com.welnonia.sky.whalecamera.camera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class CameraActivity$$ViewBinder$CameraUnbinder$5 extends DebouncingOnClickListener {
   CameraActivity$$ViewBinder.CameraUnbinder unbinder;

   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4919, 4920});
   }

   CameraActivity$$ViewBinder$CameraUnbinder$5(CameraActivity$$ViewBinder.CameraUnbinder unbinder, CameraActivity activity) {
      this.unbinder = unbinder;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // onClick has no case for this id, so the click falls to its default branch, which focuses
      // the camera.
      activity.onClick(view);
   }
}
