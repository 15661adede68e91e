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

   /**
    * One finger: the focus frame moves where it lifts; the click that follows focuses there.
    * Two fingers: pinching zooms a step per 20 pixels their distance changes.
    */
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (event.getPointerCount() == 1) {
         if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.focusIndex.setX(event.getX() - activity.focusIndex.getWidth() / 2f);
            activity.focusIndex.setY(event.getY() - activity.focusIndex.getHeight() / 2f);
         }
         return false;
      }
      v.setPressed(false); // lifting the last finger of a pinch is no tap
      float distance = CameraActivity.access$600(activity, event);
      int steps = (int) ((distance - CameraActivity.access$700(activity)) / 20);
      if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
         CameraActivity.access$800(activity, distance);
      } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && steps != 0) {
         CameraActivity.access$000(activity).zoom(steps);
         CameraActivity.access$800(activity, distance);
      }
      return true;
   }
}
