package com.welnonia.sky.whalecamera.camera.config;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;

import com.ali.fixHelper;

public class CameraProvider {

    /**
     * Contract for camera access; LegacyCameraBackend and CameraBackendGingerbread implement it.
     */
    public interface CameraBackend {

        int a();

        boolean b(int facing);

        Camera a(int facing);

        void a(int id, CameraInfo info);
    }

    /**
     * Plain mutable holder for facing and orientation. The a methods take it as an argument and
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
        backend = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                ? new CameraBackendGingerbread() : new LegacyCameraBackend(activity);
    }

    public boolean b() {
        return backend.b(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean c() {
        return backend.b(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public int a() {
        return backend.a();
    }

    /** Id of the first camera facing that way, or defVal when there is none. */
    public int a(int facing, int defVal) {
        for (int id = 0; id < a(); id++) {
            if (b(id) == facing) {
                return id;
            }
        }
        return defVal;
    }

    public void a(int index, CameraInfo info) {
        backend.a(index, info);
    }

    public Camera a(int id) {
        return backend.a(id);
    }

    /** Facing of the camera with this id. */
    public int b(int index) {
        CameraInfo info = new CameraInfo();
        a(index, info);
        return info.facing;
    }

}
