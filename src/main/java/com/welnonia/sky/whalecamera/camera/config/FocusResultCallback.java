package com.welnonia.sky.whalecamera.camera.config;

import android.hardware.Camera;

import com.ali.fixHelper;

/**
 * Auto-focus callback that keeps an AutoFocusRunnable reference rather than the controller itself.
 */
class FocusResultCallback implements Camera.AutoFocusCallback {

    AutoFocusRunnable runnable;

    static {
        fixHelper.fixfunc(new int[]{3346, 3347});
    }

    FocusResultCallback(AutoFocusRunnable runnable) {
        this.runnable = runnable;
    }

    /** A tap's focus holds for three seconds, then the camera goes back to focusing by itself. */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraController.access$4900(runnable.controller, 3000);
    }
}
