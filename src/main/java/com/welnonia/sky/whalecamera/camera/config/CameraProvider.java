/*
 * Answers camera questions for CameraController through a backend chosen once in the constructor:
 * CameraBackendGingerbread on API 9 and up, which asks the platform per camera id, otherwise
 * LegacyCameraBackend, which knows at most one back camera. Camera details travel in the mutable
 * CameraInfo holder, filled in place by getCameraInfo.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;

import com.ali.fixHelper;

public class CameraProvider {

    public interface CameraBackend {

        int getNumberOfCameras();

        boolean hasCamera(int facing);

        Camera open(int id);

        void getCameraInfo(int id, CameraInfo info);
    }

    /**
     * Plain mutable holder for facing and orientation. The getCameraInfo methods take it as an argument and
     * return void.
     */
    public static class CameraInfo {

        public int facing;

        public int orientation;

        static {
            fixHelper.fixfunc(new int[]{1367, 1});
        }

        public CameraInfo() {

        }

    }

    private CameraBackend backend;

    private Activity activity;

    static {
        fixHelper.fixfunc(new int[]{6411, 6412, 6413, 6414, 6415, 6416, 6417, 6418});
    }

    public CameraProvider(@NonNull Activity activity) {
        this.activity = activity;
        // The choice is fixed for the provider's lifetime; the legacy backend gets the activity to
        // query the package manager.
        backend = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                ? new CameraBackendGingerbread() : new LegacyCameraBackend(activity);
    }

    public boolean hasBackCamera() {
        return backend.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFrontCamera() {
        return backend.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public int getNumberOfCameras() {
        return backend.getNumberOfCameras();
    }

    /** Id of the first camera facing that way, or defVal when there is none. */
    public int getCameraId(int facing, int defVal) {
        // Calls getFacing for each id, with a fresh CameraInfo each time, and the lowest matching
        // id wins. Example: front at 0 and back at 1 gives 1 for back; with no back camera defVal
        // is returned.
        for (int id = 0; id < getNumberOfCameras(); id++) {
            if (getFacing(id) == facing) {
                return id;
            }
        }
        return defVal;
    }

    public void getCameraInfo(int id, CameraInfo info) {
        backend.getCameraInfo(id, info);
    }

    public Camera open(int id) {
        return backend.open(id);
    }

    /** Facing of the camera with this id. */
    public int getFacing(int id) {
        CameraInfo info = new CameraInfo();
        getCameraInfo(id, info);
        return info.facing;
    }

}
