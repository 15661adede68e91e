/*
 * Autofocus callback that takePicture hands to the camera; when focusing ends it calls
 * takePictureNow through the bridge, ignoring the success flag, with the PictureCallback given to
 * takePicture, which may be null.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.hardware.Camera;

import com.ali.fixHelper;

class FocusCaptureCallback implements Camera.AutoFocusCallback {

    CameraController controller;

    Camera.PictureCallback pictureCallback;

    static {
        fixHelper.fixfunc(new int[]{6800, 6801});
    }

    FocusCaptureCallback(CameraController controller, Camera.PictureCallback callback) {
        this.controller = controller;
        this.pictureCallback = callback;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraController.access$5800(controller, pictureCallback);
    }
}
