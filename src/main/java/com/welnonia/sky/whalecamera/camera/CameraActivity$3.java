/*
 * Links the filter list to the live preview. An adjustment only asks the GL surface to draw again,
 * while picking a filter installs it on GPUImage through applyFilter.
 */
package com.welnonia.sky.whalecamera.camera;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.photo.widget.FilterListControlView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

class CameraActivity$3 implements FilterListControlView.OnFilterListener {
   CameraActivity activity;

   static {
      fixHelper.fixfunc(new int[]{4540, 4541, 4542});
   }

   CameraActivity$3(CameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdjusted() {
      activity.surfaceView.requestRender();
   }

   @Override
   public void onFilterChanged(GPUImageFilter filter) {
      CameraActivity.access$400(activity, filter);
   }
}
