package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;

import com.welnonia.sky.whalecamera.camera.service.MediaSaveService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for what a phone gives the app and Robolectric's device lacks: a back camera (id 0), a
 * front camera (id 1), OpenGL ES 2.0 reported by the ActivityManager (GPUImage checks it), and the
 * system's service binding: binding MediaSaveService gives a created MediaSaveService's binder.
 * Call prepare before starting an activity; Robolectric resets it all between tests.
 */
public class Device {

    public static void prepare(Context context) {
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Intent save = new Intent(context, MediaSaveService.class);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                save, new ComponentName(context, MediaSaveService.class),
                Robolectric.setupService(MediaSaveService.class).onBind(save));
    }

    private static Camera.CameraInfo info(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }
}
