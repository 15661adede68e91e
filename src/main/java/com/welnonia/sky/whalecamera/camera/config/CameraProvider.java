package com.welnonia.sky.whalecamera.camera.config;

import android.app.Activity;
import android.hardware.Camera;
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
        
    }

    public native boolean b();

    public native boolean c();

    public native int a();

    public native int a(int facing, int defVal);

    public native void a(int index, CameraInfo info);

    public native Camera a(int id);

    public native int b(int index);

}
