package com.welnonia.sky.whalecamera.camera.callback;

import android.hardware.Camera;

/**
 * Gets the camera, its new state code, and ready and error flags in one call.
 */
public interface CameraStateListener {

    void onStateChanged(Camera camera, int newState, boolean ready, boolean hasError);

}
