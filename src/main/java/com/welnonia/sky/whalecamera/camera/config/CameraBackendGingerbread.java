package com.welnonia.sky.whalecamera.camera.config;

import android.annotation.TargetApi;
import android.hardware.Camera;

import com.ali.fixHelper;

/**
 * TargetApi(9) only silences lint for API 9 calls; nothing here checks the runtime version.
 */
@TargetApi(9)
public class CameraBackendGingerbread implements CameraProvider.CameraBackend {

    static {
        fixHelper.fixfunc(new int[]{6530, 6531, 6532, 6533, 6534, 6535});
    }

    @Override
    public native int a();

    @Override
    public native void a(int facing, CameraProvider.CameraInfo info);

    @Override
    public native boolean b(int facing);

    @Override
    public native Camera a(int id);


    /**
     * Not part of the backend interface, so only callers holding this concrete type can use it.
     */
    public native int c(int rotation);

}
