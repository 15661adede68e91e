/*
 * CameraBackend for devices before API 9 that knows of at most one camera: one back-facing camera
 * mounted at 90 degrees when the system has the camera feature, and none otherwise.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.ali.fixHelper;

/**
 * Backend that keeps a Context. Unlike the Gingerbread backend it has no TargetApi mark, and it
 * adds a private hasCameraFeature().
 */
public class LegacyCameraBackend implements CameraProvider.CameraBackend {
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{6556, 6557, 6558, 6559, 6560, 6561});
    }

    public LegacyCameraBackend(Context context) {
        this.context = context;
    }

    @Override
    public int getNumberOfCameras() {
        return hasCameraFeature() ? 1 : 0;
    }

    @Override
    public void getCameraInfo(int id, CameraProvider.CameraInfo info) {
        // Gives the same answer for any id, since at most one camera exists here.
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
    }

    @Override
    public boolean hasCamera(int facing) {
        return facing == Camera.CameraInfo.CAMERA_FACING_BACK && hasCameraFeature();
    }

    @Override
    public Camera open(int id) {
        // The id is ignored; Camera.open() with no argument opens the first back-facing camera.
        return Camera.open();
    }

    private boolean hasCameraFeature() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
