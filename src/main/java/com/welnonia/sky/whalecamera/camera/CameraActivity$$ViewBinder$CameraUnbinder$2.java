/*
 * Forwards each click on the capture button to CameraActivity.onClick. ButterKnife's debouncing
 * base class filters rapid repeats before doClick runs.
 */
package com.welnonia.sky.whalecamera.camera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class CameraActivity$$ViewBinder$CameraUnbinder$2 extends DebouncingOnClickListener {
   CameraActivity$$ViewBinder.CameraUnbinder unbinder;

   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4167, 4168});
   }

   CameraActivity$$ViewBinder$CameraUnbinder$2(CameraActivity$$ViewBinder.CameraUnbinder unbinder, CameraActivity activity) {
      this.unbinder = unbinder;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The view is passed on unchanged, so onClick picks the capture case by its id.
      activity.onClick(view);
   }
}
