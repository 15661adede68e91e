/*
 * Robolectric tests of the camera screen, run with native graphics, that drive CameraActivity
 * through its views and read its private state with getField. start resolves the launcher intent
 * to CameraActivity, sets the activity up and idles the main looper. click and capture wrap the
 * taps, the autofocus callback and the wait for the save's progress view to hide. Tests then read
 * the shadow Camera held in the activity's cameraConfig, the content resolver's image rows, the
 * gallery button's bitmap, or the filter that ShadowGPUImage last recorded.
 */
package com.welnonia.sky.whalecamera.camera;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static com.welnonia.sky.whalecamera.MainLooper.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.camera.config.ImageUtils;
import com.welnonia.sky.whalecamera.display.GalleryActivity;

import java.util.GregorianCalendar;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.Device;
import stubs.ShadowGPUImage;

/**
 * Native graphics mode makes bitmaps hold real pixels and compress to real JPEGs; the EXIF and
 * thumbnail checks read those files back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * start sets these two fields, and the test uses them from then on.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    private void start() {
        Context app = RuntimeEnvironment.getApplication();
        Device.prepare(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // This fails at once if the manifest's launcher entry stops resolving to CameraActivity,
        // so the tests open the screen a user would get.
        assertEquals(CameraActivity.class.getName(), app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        // setup runs the activity through create, start, resume and visible before any assertion.
        controller = Robolectric.buildActivity(CameraActivity.class, main).setup();
        activity = controller.get();
        // Idling runs anything the activity posted to the main looper during setup before the test
        // reads its views.
        idle();
    }

    /** ButterKnife drops clicks until the main looper idles. */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private Bitmap thumbnail() {
        // Returns the bitmap of the gallery button's current drawable; tests poll its size to
        // learn when the thumbnail has arrived.
        return ((BitmapDrawable) activity.buttonGallery.getDrawable()).getBitmap();
    }

    private Camera camera() {
        // Reaches the camera through the private field path activity.cameraConfig.camera. It is
        // read on every call, not cached, so after pause and resume it gives the camera held at
        // that time.
        return getField(getField(activity, "cameraConfig"), "camera");
    }

    /** Taps capture, lets the camera focus, taps again while saving (ignored), waits. */
    private void capture() throws InterruptedException {
        click(activity.buttonCapture);
        // The progress view shows as soon as capture is tapped, before focus is reported.
        assertEquals(View.VISIBLE, activity.progress.getVisibility());
        // Reports a successful focus to the callback the activity registered, which lets the shot
        // go ahead.
        shadowOf(camera()).invokeAutoFocusCallback(true, camera());
        // This second tap calls onClick directly, bypassing the click debounce, so it really
        // reaches the activity while saving; it must not request focus again.
        activity.onClick(activity.buttonCapture);
        assertFalse(shadowOf(camera()).hasRequestedAutoFocus());
        // Progress hides when the save ends; waitFor idles and sleeps in 10 ms steps for at most
        // 1000 steps, about ten seconds.
        waitFor(() -> activity.progress.getVisibility() == View.GONE);
    }

    @Test
    public void launcherOpensBackCameraPreviewingAndBindsSaveService_pauseReleases() {
        start();
        Camera camera = camera();
        assertTrue(shadowOf(camera).isPreviewing());
        // GPUImage got the camera: only setUpCamera renders continuously
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, activity.surfaceView.getRenderMode());
        // The display is turned 90 degrees for the portrait screen.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(320, camera.getParameters().getPreviewSize().width);
        assertEquals(800, camera.getParameters().getPictureSize().width);
        assertNotNull(getField(activity, "saveService"));
        // With no photo in MediaStore yet, a tap on the gallery button starts nothing.
        click(activity.buttonGallery); // no photo yet
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Pause must release the camera, and resume must bring up a camera that previews again.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    public void captureSavesRotatedJpegRowAndThumbnailOnce() throws Exception {
        start();
        ((OrientationEventListener) getField(activity, "orientationListener")).onOrientationChanged(93); // + back camera 90
        // The orientation of 93 set above plus the back camera's 90 makes 183, which must land on
        // 180, the EXIF rotation asserted below.
        capture();
        Cursor row = activity.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media.DISPLAY_NAME, Media.DATA}, null, null, null);
        // There is exactly one image row, so the ignored second tap in capture did not save a
        // second photo.
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The name is IMG_, eight date digits, an underscore, six time digits and .jpg.
        assertTrue(row.getString(0).matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(row.getString(1).contains("/Pictures/"));
        assertEquals(ExifInterface.ORIENTATION_ROTATE_180,
                new ExifInterface(row.getString(1)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        // The thumbnail is made from the new photo after the save, so its height is polled rather
        // than read at once.
        waitFor(() -> thumbnail().getHeight() == 75);
    }

    @Test
    public void namesWithinOneSecondGetSequenceNumbers() {
        long time = new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTimeInMillis();
        assertEquals("IMG_20260102_030405", ImageUtils.formatFileName(time));
        // 300 ms later falls in the same second and gets _1 appended, while a full second later
        // gets a fresh name with no suffix.
        assertEquals("IMG_20260102_030405_1", ImageUtils.formatFileName(time + 300));
        assertEquals("IMG_20260102_030406", ImageUtils.formatFileName(time + 1000));
    }

    @Test
    public void flashStepsThroughModesAndIconFollows() {
        start();
        int[] icons = {R.drawable.camera_flash_auto, R.drawable.camera_flash_on, R.drawable.camera_flash_off};
        String[] modes = {"auto", "on", "off"};
        // Each tap steps to the next flash mode, auto, on, then off, and the icon's resource id
        // must follow each step.
        for (int i = 0; i < 3; i++) {
            click(activity.imgCameraFlash);
            assertEquals(modes[i], camera().getParameters().getFlashMode());
            assertEquals(icons[i], shadowOf(activity.imgCameraFlash.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickedFilterReachesPreviewAndSave() throws Exception {
        start();
        click(activity.buttonFilter);
        assertEquals(View.VISIBLE, activity.filterListControlView.getVisibility());
        // Clicks the second entry of the inner list inside the control's second child; the
        // assertions expect that entry to be the sepia filter.
        click(((ViewGroup) ((ViewGroup) activity.filterListControlView.getChildAt(1)).getChildAt(0)).getChildAt(1));
        Object preview = getField(getField(activity, "gpuImage"), "filter");
        assertTrue(preview instanceof GPUImageSepiaToneFilter);
        ((SeekBar) activity.filterListControlView.getChildAt(0)).setProgress(100);
        // With the seek bar at 100, the preview's sepia intensity is 2.0; the saved picture must
        // use that same filter and value.
        assertEquals(2f, (float) getField(preview, "intensity"), 0);
        // The recorded filter is cleared, so the check after capture sees only the filter the save
        // used.
        ShadowGPUImage.lastFilter = null;
        capture();
        assertTrue(ShadowGPUImage.lastFilter instanceof GPUImageSepiaToneFilter);
        assertEquals(2f, (float) getField(ShadowGPUImage.lastFilter, "intensity"), 0);
        // A second tap on the filter button hides the list as INVISIBLE, not GONE.
        click(activity.buttonFilter);
        assertEquals(View.INVISIBLE, activity.filterListControlView.getVisibility());
    }

    @Test
    public void tapFocusesThereAndPinchZoomsWithinRange() {
        start();
        // A down and an up 9 ms apart at the same point (50, 60) make a tap.
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 50, 60, 0));
        idle();
        assertEquals(View.VISIBLE, activity.focusIndex.getVisibility());
        assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
        // portrait top left is the back camera sensor's bottom left
        Camera.Area area = camera().getParameters().getFocusAreas().get(0);
        // Camera focus areas span -1000 to 1000. A tap near the top left of the portrait view must
        // map to x below -500 and y above 500 on the back sensor, which is turned by 90 degrees.
        assertTrue(area.rect.centerX() < -500 && area.rect.centerY() > 500);

        // Zoom support with a maximum of 5 is written into the camera's parameters so the pinch
        // has a range to move in.
        Camera.Parameters parameters = camera().getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 5);
        camera().setParameters(parameters);
        // Spreading the fingers from 100 apart to 160 must reach zoom 3. Spreading them to 1000
        // must stop at max-zoom 5 and go no higher.
        pinch(MotionEvent.ACTION_POINTER_DOWN, 100);
        pinch(MotionEvent.ACTION_MOVE, 160);
        assertEquals(3, camera().getParameters().getZoom());
        pinch(MotionEvent.ACTION_MOVE, 1000);
        assertEquals(5, camera().getParameters().getZoom());
    }

    /**
     * Builds a two-pointer event with pointer 0 at the origin and pointer 1 at (distance, 0), so
     * the finger spread equals distance.
     */
    private void pinch(int action, float distance) {
        PointerProperties[] ids = {new PointerProperties(), new PointerProperties()};
        ids[1].id = 1;
        PointerCoords[] points = {new PointerCoords(), new PointerCoords()};
        points[1].x = distance;
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void galleryButtonShowsNewestPhotoAndOpensGalleryAtIt() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // Two photos are inserted; only the path of the second, newest one is read, to check the
        // gallery intent against it.
        Media.insertImage(resolver, photo, "old", null);
        Cursor newest = resolver.query(Uri.parse(Media.insertImage(resolver, photo, "new", null)),
                new String[]{Media.DATA}, null, null, null);
        newest.moveToFirst();
        start();
        // The thumbnail, made from a 160 by 120 picture, is polled until it is 20 wide.
        waitFor(() -> thumbnail().getWidth() == 20);
        click(activity.buttonGallery);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        // The gallery must open at the newest photo, whose path goes in the filePath extra.
        assertEquals(newest.getString(0), started.getStringExtra("filePath"));
    }

    @Test
    public void newestRowThatIsNoPictureKeepsTheButtonsArt() {
        // Inserts a row with a name but no picture behind it; the button must keep its own
        // drawable resource instead of showing a thumbnail.
        ContentValues row = new ContentValues();
        row.put(Media.DISPLAY_NAME, "empty.jpg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        start();
        assertEquals(R.drawable.camera_gallery, shadowOf(activity.buttonGallery.getDrawable()).getCreatedFromResId());
    }
}
