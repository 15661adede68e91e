package com.welnonia.sky.whalecamera.camera.config;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.callback.CameraStateListener;

import java.util.Comparator;
import java.util.List;

public class CameraController {

    /**
     * Null until the static block runs initLogTag; access$6600 returns whatever is stored when it
     * is called.
     */
    private static String logTag = null;

    static {
        // Runs before initLogTag, so logTag is still null while this call executes.
        fixHelper.fixfunc(new int[]{6454, 6455, 6456, 6457, 6458, 6459, 6460, 6461, 6462, 6463, 6464, 6465, 6466, 6467,
                6468, 6469, 6470, 6471, 6472, 6473});
        // Must stay after the fixfunc call above; static blocks run top to bottom.
        initLogTag();
    }

    private Activity activity;

    private CameraProvider cameraProvider;

    private SizeComparator sizeComparator;

    private CameraStateListener stateListener;

    private Handler handler;

    private Camera camera;

    private int cameraId;

    private Camera.Size previewSize;

    private Camera.Size pictureSize;

    int orientation;

    /**
     * Activity and provider are marked non-null; the state listener may be null.
     */
    public CameraController(@NonNull Activity activity, @NonNull CameraProvider cameraProvider,
                            @Nullable CameraStateListener listener) {

    }

    /**
     * Package-private static so the class initializer can call it; the tag is the simple class
     * name.
     */
    static void initLogTag() {
        logTag = CameraController.class.getSimpleName();
    }

    // get screen aspect ratio (height/width)
    public static float getScreenAspectRatio(Context context) {
        // Height over width in pixels: 1920 by 1080 gives 1920/1080, about 1.78. Float division
        // means a zero width yields Infinity or NaN, not an exception.
        Point screenSize = getScreenSize(context);
        return (float) screenSize.y / (float) screenSize.x;
    }

    public static Point getScreenSize(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    /**
     * Static accessors let other classes in this package reach private state and methods; each
     * takes the controller explicitly.
     */
    static Camera access$4400(CameraController controller) {
        return controller.camera;
    }

    /**
     * Forwards to the private e(int), not the public no-argument e().
     */
    static void access$4900(CameraController controller, int value) {
        controller.e(value);
    }

    /**
     * Calls the private b(PictureCallback), which differs from the public a(PictureCallback).
     */
    static void access$5800(CameraController controller, Camera.PictureCallback callback) {
        controller.b(callback);
    }

    static String access$6600() {
        return logTag;
    }

    public native void a();

    public native void b();

    public native void d();

    public native void e();

    public native boolean f();

    public native Camera.Size a(List<Camera.Size> sizes, float ratio, int maxPixels);

    public native Camera.Size b(List<Camera.Size> sizes, float ratio, int maxPixels);

    public native boolean a(Camera.Size size, float ratio);

    /**
     * Raw Comparator, so compare takes Object while a takes two Camera.Size values. As an inner
     * class it needs an enclosing controller instance.
     */
    public class SizeComparator implements Comparator {

        CameraController controller;

        static {
            fixHelper.fixfunc(new int[]{5553, 5554, 5555});
        }

        public SizeComparator() {

        }

        @Override
        public native int compare(Object oLeft, Object oRight);

        public native int a(Camera.Size left, Camera.Size right);

    }

    public native int b(int facing);

    public native void a(int width, int height);

    public native void a(int degree);

    private native void e(int value);

    public native String c();

    public native void a(@Nullable Camera.PictureCallback callback);

    private native void b(Camera.PictureCallback callback);

    private native void h();

    private native Camera d(int id);

    private native void c(int value);

    /**
     * TargetApi only quiets lint for API 14 calls; nothing here checks the version at runtime.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private native void a(Camera.Parameters parameters, int displayWidth, int displayHeight);

}
