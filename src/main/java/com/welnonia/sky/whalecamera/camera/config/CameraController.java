/*
 * Drives one Android camera for the capture screen. openCamera asks CameraProvider for the back
 * camera id and opens it; setUpCamera then picks preview and picture sizes that fit the screen's
 * aspect ratio, sets the display rotation, tells the optional CameraStateListener and starts the
 * preview. Apart from releaseCamera, which checks for null, the methods that use the camera field
 * assume openCamera has run. Tap focus and capture share the Handler: focusAt posts an
 * AutoFocusRunnable whose FocusResultCallback later schedules resumeAutoFocus, and takePicture
 * focuses through FocusCaptureCallback, which calls takePictureNow; focusAt, takePicture and
 * releaseCamera clear that handler first so no stale focus task reaches the camera.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.CameraActivity;
import com.welnonia.sky.whalecamera.camera.callback.CameraStateListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraController {

    /**
     * Set from the class's simple name by initLogTag in the static block; read through
     * access$6600.
     */
    private static String logTag = null;

    static {
        fixHelper.fixfunc(new int[]{6454, 6455, 6456, 6457, 6458, 6459, 6460, 6461, 6462, 6463, 6464, 6465, 6466, 6467,
                6468, 6469, 6470, 6471, 6472, 6473});
        initLogTag();
    }

    private Activity activity;

    private CameraProvider cameraProvider;

    private SizeComparator sizeComparator;

    private CameraStateListener stateListener;

    /**
     * Created with the constructing thread's Looper, so the constructor must run on a thread that
     * has one; posted focus tasks and delayed cancels run there.
     */
    private Handler handler;

    /**
     * Null before openCamera and after releaseCamera.
     */
    private Camera camera;

    /**
     * Id given to open; getDisplayOrientation and the listener report use the same id.
     */
    private int cameraId;

    private Camera.Size previewSize;

    private Camera.Size pictureSize;

    /**
     * Last rotation in degrees given to the preview by setDisplayOrientation, 0 until setUpCamera
     * runs; focusAt rotates tap points by it.
     */
    int orientation;

    public CameraController(@NonNull Activity activity, @NonNull CameraProvider cameraProvider,
                            @Nullable CameraStateListener listener) {
        this.activity = activity;
        this.cameraProvider = cameraProvider;
        this.stateListener = listener;
        sizeComparator = new SizeComparator();
        handler = new Handler();
    }

    static void initLogTag() {
        logTag = CameraController.class.getSimpleName();
    }

    // get screen aspect ratio (height/width)
    public static float getScreenAspectRatio(Context context) {
        Point screenSize = getScreenSize(context);
        // Height over width; a 1080x1920 portrait screen gives 1920 / 1080 ≈ 1.78, and the float
        // casts keep the fraction.
        return (float) screenSize.y / (float) screenSize.x;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    /**
     * Lets AutoFocusRunnable, a separate class in this package, reach the private camera field.
     */
    static Camera access$4400(CameraController controller) {
        return controller.camera;
    }

    /**
     * Forwards to the private resumeAutoFocus(int).
     */
    static void access$4900(CameraController controller, int value) {
        // FocusResultCallback uses this to schedule the return to continuous focus.
        controller.resumeAutoFocus(value);
    }

    /**
     * Calls the private takePictureNow, not the public takePicture that focuses first.
     */
    static void access$5800(CameraController controller, Camera.PictureCallback callback) {
        // FocusCaptureCallback calls this once the focus before a capture has finished.
        controller.takePictureNow(callback);
    }

    static String access$6600() {
        return logTag;
    }

    /** Opens the back camera, sets it up for the screen and starts its preview. */
    public void openCamera() {
        // getCameraId falls back to id 0 when no camera faces back, so a device with only a front
        // camera at id 0 opens that one.
        cameraId = cameraProvider.getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK, 0);
        camera = open(cameraId);
        setUpCamera();
    }

    /** Releases the camera. */
    public void releaseCamera() {
        // Cleared first so a queued AutoFocusRunnable or delayed cancelAutoFocus cannot run on the
        // camera after it is released and set to null.
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            // The preview stops before release, and the field is then nulled, so a second
            // releaseCamera does nothing.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts the preview; the camera focuses by itself again (a capture's focus is locked). */
    public void startPreview() {
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    public void stopPreview() {
        camera.stopPreview();
    }

    /** Whether the camera has flash modes. */
    public boolean hasFlash() {
        // A null list of supported flash modes means no flash; nextFlashMode needs this to be true
        // first.
        return camera.getParameters().getSupportedFlashModes() != null;
    }

    /** The largest size of this aspect ratio and at most maxPixels pixels, else getClosestSize's. */
    public Camera.Size getOptimalSize(List<Camera.Size> sizes, float ratio, int maxPixels) {
        // Sorts the caller's list in place, largest area first, so the first size that matches the
        // ratio and fits is also the largest such size. Example with ratio 1.78 and limit 2073600:
        // 4000x3000 (1.33) fails the ratio, then 1920x1080 (1.78, exactly 2073600 pixels) is
        // returned.
        Collections.sort(sizes, sizeComparator);
        for (Camera.Size size : sizes) {
            if (matchesRatio(size, ratio) && size.width * size.height <= maxPixels) {
                return size;
            }
        }
        // Reached when no size has a close enough ratio within the limit; the list is already
        // sorted for getClosestSize.
        return getClosestSize(sizes, ratio, maxPixels);
    }

    /** The largest size of at most maxPixels pixels and nearest ratio (else the smallest). */
    public Camera.Size getClosestSize(List<Camera.Size> sizes, float ratio, int maxPixels) {
        // A size replaces best only when it fits the pixel limit and its ratio is strictly nearer,
        // so on a tie the earlier, larger size after getOptimalSize's sort stays. Example with
        // ratio 1.78: 1600x1200 (off by 0.45) loses to 1280x768 (1.67, off by 0.11).
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width * size.height <= maxPixels && (best == null || Math.abs((float) size.width / size.height
                    - ratio) < Math.abs((float) best.width / best.height - ratio))) {
                best = size;
            }
        }
        // When nothing fits maxPixels the last size is returned, the smallest only if the list was
        // sorted largest first; an empty list throws here.
        return best == null ? sizes.get(sizes.size() - 1) : best;
    }

    public boolean matchesRatio(Camera.Size size, float ratio) {
        // Ratios within 0.05 match: 1280x720 (1.778) matches 1.77, while 1280x768 (1.667) does
        // not.
        return Math.abs((float) size.width / size.height - ratio) < 0.05f;
    }

    /**
     * Raw Comparator, so compare takes Object while compareSizes takes two Camera.Size values. As an inner
     * class it needs an enclosing controller instance.
     */
    public class SizeComparator implements Comparator {

        CameraController controller;

        static {
            fixHelper.fixfunc(new int[]{5553, 5554, 5555});
        }

        public SizeComparator() {
            controller = CameraController.this;
        }

        @Override
        public int compare(Object oLeft, Object oRight) {
            // Unchecked casts, so the sorted list must hold only Camera.Size values.
            return compareSizes((Camera.Size) oLeft, (Camera.Size) oRight);
        }

        /** Larger sizes first. */
        public int compareSizes(Camera.Size left, Camera.Size right) {
            // Compares right against left so larger areas come first, e.g. 1920x1080 (2073600)
            // before 1280x720 (921600); equal areas give 0, and the stable Collections.sort keeps
            // their order.
            return Integer.compare(right.width * right.height, left.width * left.height);
        }

    }

    /** Rotation that turns the preview of camera cameraId upright for the screen's rotation. */
    public int getDisplayOrientation(int cameraId) {
        CameraProvider.CameraInfo info = new CameraProvider.CameraInfo();
        cameraProvider.getCameraInfo(cameraId, info);
        // Display rotation is a quarter-turn index from 0 to 3, so 3 becomes 270 degrees.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Front cameras take the opposite turn. Example: a back camera at 90 with the screen at 90
        // gives (90 - 90 + 360) % 360 = 0; a front camera at 270 with rotation 0 gives (360 - 270)
        // % 360 = 90.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;
    }

    /** Focuses at this point of the screen. */
    public void focusAt(int x, int y) {
        // Builds the transform from camera focus coordinates, which span -1000 to 1000 on each
        // axis, to screen pixels: rotate by the preview orientation, scale 2000 units to the
        // screen size, then move the origin to the screen centre.
        Point screen = getScreenSize(activity);
        Matrix matrix = new Matrix();
        matrix.setRotate(orientation);
        matrix.postScale(screen.x / 2000f, screen.y / 2000f);
        matrix.postTranslate(screen.x / 2f, screen.y / 2f);
        // Inverted in place so the tapped pixel maps back to focus coordinates; with orientation 0
        // on a 1080x1920 screen, a tap at (540, 960) gives (0, 0) and one at (1080, 1920) gives
        // (1000, 1000).
        matrix.invert(matrix);
        float[] point = {x, y};
        matrix.mapPoints(point);
        // Clamped to ±900 so the 200-unit square built around the point stays inside -1000..1000;
        // the corner tap above becomes (900, 900) and its area spans 800 to 1000.
        int areaX = Math.max(-900, Math.min(900, (int) point[0]));
        int areaY = Math.max(-900, Math.min(900, (int) point[1]));
        Camera.Parameters parameters = camera.getParameters();
        // One focus area with weight 1000, the top of Camera.Area's 1 to 1000 weight range.
        parameters.setFocusAreas(Collections.singletonList(
                new Camera.Area(new Rect(areaX - 100, areaY - 100, areaX + 100, areaY + 100), 1000)));
        camera.setParameters(parameters);
        // Stops any focus already running before the new area is used.
        camera.cancelAutoFocus();
        // Drops a pending AutoFocusRunnable or delayed cancel from an earlier tap, so only this
        // tap's focus runs.
        handler.removeCallbacksAndMessages(null);
        // autoFocus runs later on the handler's thread through AutoFocusRunnable, not inside this
        // call.
        handler.post(new AutoFocusRunnable(this));
    }

    /** Zooms in (or out, when negative) by this many steps, within the camera's zoom range. */
    public void zoom(int steps) {
        Camera.Parameters parameters = camera.getParameters();
        // Clamped to 0..getMaxZoom: at zoom 3 with a maximum of 10, zoom(9) gives 10 and zoom(-5)
        // gives 0.
        parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + steps)));
        camera.setParameters(parameters);
    }

    /** After delayMillis ms the camera leaves the tapped focus and focuses by itself again. */
    private void resumeAutoFocus(int delayMillis) {
        // The lambda reads the camera field when it runs; releaseCamera, focusAt and takePicture
        // all clear the handler, which removes it before it fires.
        handler.postDelayed(() -> camera.cancelAutoFocus(), delayMillis);
    }

    /** Steps to the camera's next flash mode and returns it. */
    public String nextFlashMode() {
        Camera.Parameters parameters = camera.getParameters();
        // indexOf gives -1 when the current mode is not listed, so the step lands on the first
        // mode. Example: modes [off, auto, on] with current on gives (2 + 1) % 3 = 0, which is
        // off.
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = modes.get((modes.indexOf(parameters.getFlashMode()) + 1) % modes.size());
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return mode;
    }

    /** Focuses, then takes the picture. */
    public void takePicture(@Nullable Camera.PictureCallback callback) {
        // Removes a pending delayed cancel from an earlier tap so it cannot undo the focus this
        // capture waits for.
        handler.removeCallbacksAndMessages(null);
        // The picture is taken from the focus callback whether focusing succeeded or not.
        camera.autoFocus(new FocusCaptureCallback(this, callback));
    }

    private void takePictureNow(Camera.PictureCallback callback) {
        // Only the JPEG callback is given, so the shutter and raw stages report nothing; the
        // preview stops after a capture until startPreview runs again.
        camera.takePicture(null, null, callback);
    }

    /** Sets the opened camera up for the screen, reports it and starts its preview. */
    private void setUpCamera() {
        // Parameters are read, changed as one object and written back; changes to the copy have no
        // effect until setParameters.
        Point screen = getScreenSize(activity);
        Camera.Parameters parameters = camera.getParameters();
        setUpParameters(parameters, screen.x, screen.y);
        camera.setParameters(parameters);
        // Rotation is set before the listener hears of the camera and before the preview starts.
        setDisplayOrientation(getDisplayOrientation(cameraId));
        if (stateListener != null) {
            // frontFacing comes from the provider's facing for cameraId, and opened is always true
            // from here.
            stateListener.onStateChanged(camera, cameraId,
                    cameraProvider.getFacing(cameraId) == Camera.CameraInfo.CAMERA_FACING_FRONT, true);
        }
        startPreview();
    }

    private Camera open(int id) {
        return cameraProvider.open(id);
    }

    private void setDisplayOrientation(int degrees) {
        // Saved first so focusAt maps taps with the same rotation the preview shows.
        orientation = degrees;
        camera.setDisplayOrientation(degrees);
    }

    /**
     * Marks the use of FOCUS_MODE_CONTINUOUS_PICTURE, which arrived with Ice Cream Sandwich.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setUpParameters(Camera.Parameters parameters, int displayWidth, int displayHeight) {
        // Height over width, which for a portrait screen matches the width over height of
        // landscape camera sizes: 1080x1920 gives 1.78, like 1920x1080.
        float ratio = (float) displayHeight / displayWidth;
        // Preview sizes are capped at the screen's pixel count; picture sizes have no cap, so the
        // largest size of matching ratio wins.
        previewSize = getOptimalSize(parameters.getSupportedPreviewSizes(), ratio, displayWidth * displayHeight);
        pictureSize = getOptimalSize(parameters.getSupportedPictureSizes(), ratio, Integer.MAX_VALUE);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        // Copied into CameraActivity's static fields as new two-element arrays, width first.
        CameraActivity.previewSizes = new int[]{previewSize.width, previewSize.height};
        CameraActivity.pictureSizes = new int[]{pictureSize.width, pictureSize.height};
        // Continuous picture focus only when supported; otherwise the camera's default focus mode
        // stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Flash starts off whenever the camera lists any flash modes.
        if (parameters.getSupportedFlashModes() != null) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

}
