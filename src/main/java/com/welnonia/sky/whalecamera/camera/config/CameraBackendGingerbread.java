/*
 * CameraBackend for API 9 and up that reads the camera count, each camera's facing and mounting
 * orientation straight from the platform Camera class, and opens a camera by id.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.annotation.TargetApi;
import android.hardware.Camera;

import com.ali.fixHelper;

@TargetApi(9)
public class CameraBackendGingerbread implements CameraProvider.CameraBackend {

    static {
        fixHelper.fixfunc(new int[]{6530, 6531, 6532, 6533, 6534, 6535});
    }

    @Override
    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public void getCameraInfo(int id, CameraProvider.CameraInfo info) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(id, cameraInfo);
        info.facing = cameraInfo.facing;
        info.orientation = cameraInfo.orientation;
    }

    @Override
    public boolean hasCamera(int facing) {
        // One holder is reused for every id; the first camera with the wanted facing returns true,
        // and zero cameras gives false.
        CameraProvider.CameraInfo info = new CameraProvider.CameraInfo();
        for (int id = 0; id < getNumberOfCameras(); id++) {
            getCameraInfo(id, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Camera open(int id) {
        return Camera.open(id);
    }


    public int toDegrees(int rotation) {
        // Turns a quarter-turn rotation index into degrees, e.g. 2 becomes 180.
        return rotation * 90;
    }

}
