package com.welnonia.sky.whalecamera.camera.config;

import android.content.Context;
import android.hardware.Camera;

import com.ali.fixHelper;

/**
 * Backend that keeps a Context. Unlike the Gingerbread backend it has no TargetApi mark, and it
 * adds a private b().
 */
public class LegacyCameraBackend implements CameraProvider.CameraBackend {
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{6556, 6557, 6558, 6559, 6560, 6561});
    }

    public LegacyCameraBackend(Context context) {

    }

    @Override
    public native int a();

    /**
     * The first parameter is named facing here but id in the interface; the two must mean the same
     * thing.
     */
    @Override
    public native void a(int facing, CameraProvider.CameraInfo info);

    @Override
    public native boolean b(int facing);

    @Override
    public native Camera a(int id);

    private native boolean b();
}
