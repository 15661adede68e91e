package com.welnonia.sky.whalecamera.camera.callback;

import android.hardware.Camera;

/**
 * Gets the camera, its id, whether it faces front, and whether it is open, in one call.
 */
public interface CameraStateListener {

    void onStateChanged(Camera camera, int cameraId, boolean frontFacing, boolean opened);

}
