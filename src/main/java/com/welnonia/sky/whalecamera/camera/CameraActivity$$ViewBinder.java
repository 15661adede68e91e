/*
 * Connects CameraActivity's fields and click handling to the views of its layout. bind returns a
 * CameraUnbinder whose constructor looks up each required view in source and casts it into the
 * target's matching field. For six of those views it also installs a listener that forwards clicks
 * to target.onClick. The unbinder keeps those six views so that unbind can remove their listeners,
 * then nulls every bound field and its own target.
 */
package com.welnonia.sky.whalecamera.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ViewBinder<T> {
  static {
    fixHelper.fixfunc(new int[]{6792, 6793, 6794});
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder holding this target. The activity's fields stay set until
    // that unbinder's unbind runs.
    return new CameraUnbinder<T>(target, finder, source);
  }

  protected static class CameraUnbinder<T extends CameraActivity> implements Unbinder {
    protected T target;

    private View flashView;

    private View captureView;

    private View galleryView;

    private View filterView;

    private View previewView;

    private View focusView;

    static {
      fixHelper.fixfunc(new int[]{138, 139});
    }

    /**
     * findRequiredView throws when an id is absent from source, with the quoted description in its
     * message, so every id listed here must exist in the layout. castView likewise fails if the
     * view found is not of the field's type.
     */
    protected CameraUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      flashView = finder.findRequiredView(source, R.id.img_camera_flash, "field 'imgCameraFlash' and method 'onClick'");
      target.imgCameraFlash = finder.castView(flashView, R.id.img_camera_flash, "field 'imgCameraFlash'");
      flashView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$1(this, target));
      captureView = finder.findRequiredView(source, R.id.button_capture, "field 'buttonCapture' and method 'onClick'");
      target.buttonCapture = finder.castView(captureView, R.id.button_capture, "field 'buttonCapture'");
      captureView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$2(this, target));
      galleryView = finder.findRequiredView(source, R.id.button_gallery, "field 'buttonGallery' and method 'onClick'");
      target.buttonGallery = finder.castView(galleryView, R.id.button_gallery, "field 'buttonGallery'");
      galleryView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$3(this, target));
      filterView = finder.findRequiredView(source, R.id.button_filter, "field 'buttonFilter' and method 'onClick'");
      target.buttonFilter = finder.castView(filterView, R.id.button_filter, "field 'buttonFilter'");
      filterView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$4(this, target));
      previewView = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView' and method 'onClick'");
      target.surfaceView = finder.castView(previewView, R.id.surfaceView, "field 'surfaceView'");
      previewView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$5(this, target));
      // The filter list and progress views get no listener, so unbind only clears their fields.
      target.filterListControlView = finder.castView(finder.findRequiredView(source, R.id.filterListControlView, "field 'filterListControlView'"), R.id.filterListControlView, "field 'filterListControlView'");
      target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
      focusView = finder.findRequiredView(source, R.id.focus_index, "field 'focusIndex' and method 'onClick'");
      // focusIndex is a plain View, so it is assigned without a cast.
      target.focusIndex = focusView;
      focusView.setOnClickListener(new CameraActivity$$ViewBinder$CameraUnbinder$6(this, target));
    }

    @Override public void unbind() {
      // target becomes null only at the end of unbind, so a second call throws here instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are removed through the views this unbinder kept, since the target's own fields
      // are nulled below.
      flashView.setOnClickListener(null);
      captureView.setOnClickListener(null);
      galleryView.setOnClickListener(null);
      filterView.setOnClickListener(null);
      previewView.setOnClickListener(null);
      focusView.setOnClickListener(null);
      target.imgCameraFlash = null;
      target.buttonCapture = null;
      target.buttonGallery = null;
      target.buttonFilter = null;
      target.surfaceView = null;
      target.filterListControlView = null;
      target.progress = null;
      target.focusIndex = null;
      target = null;
    }
  }
}
