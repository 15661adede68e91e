/*
 * Robolectric tests that drive PhotoEdit02Activity through its own views. setUp reports GL ES 2.0
 * and writes a 200×150 uniformly gray PNG, whose size and colour the assertions compare against.
 * The helpers open the editor, read the preview bitmap, click and idle, and apply a tool. Most
 * results arrive asynchronously, so tests wait for a visible condition before asserting: the
 * preview present, undo enabled, the activity finishing, or a started activity.
 */
package com.welnonia.sky.whalecamera.photo;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static com.welnonia.sky.whalecamera.MainLooper.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.photo.widget.CropImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import stubs.ApiServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import stubs.ShadowGPUImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEdit02ActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private PhotoEdit02Activity activity;
    private File photo;

    @Before
    public void setUp() throws Exception {
        ConfigurationInfo ci = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower,
        // so 0x20000 means 2.0.
        ci.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(ci);
        photo = new File(ctx.getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the decoded photo is exactly rgb(100, 100, 100) everywhere; the
            // quality argument is ignored for PNG.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap shown() {
        ImageView preview = activity.findViewById(R.id.editor_preview);
        // Returns null while the preview has no drawable; any drawable other than a BitmapDrawable
        // would throw ClassCastException here.
        return preview.getDrawable() == null ? null : ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(PhotoEdit02Activity.class, intent).setup().get();
        // Finishing also ends the wait, so a load that fails returns here instead of waiting for a
        // preview that never comes.
        waitFor(() -> shown() != null || activity.isFinishing());
    }

    private void open() throws Exception {
        // Passes the photo as a file: Uri in the data, whereas opensThePathGiven uses the "path"
        // extra.
        open(new Intent(ctx, PhotoEdit02Activity.class).setData(Uri.fromFile(photo)));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the main-thread work the click queued before the caller asserts.
        idle();
    }

    /** Applies the open tool and waits until its result is a step of the history. */
    private void done() throws Exception {
        click(R.id.editor_done);
        // Undo becoming enabled is the sign that the step was recorded;
        // cropGivesTheFrameAndUndoRestores also relies on undo being disabled when the history is
        // empty.
        waitFor(() -> activity.findViewById(R.id.editor_undo).isEnabled());
    }

    @Test
    public void opensThePathGiven() throws Exception {
        open(new Intent(ctx, PhotoEdit02Activity.class).putExtra("path", photo.getPath()));
        assertEquals(200, shown().getWidth());
        assertEquals(150, shown().getHeight());
    }

    @Test
    public void cropGivesTheFrameAndUndoRestores() throws Exception {
        open();
        click(R.id.editor_crop_button);
        CropImageLayout crop = activity.findViewById(R.id.editor_crop_layout);
        // The frame is read before the drag and compared after it, so the assertion relies on
        // getCropRect returning the rectangle the layout keeps updating.
        RectF frame = crop.getCropRect();
        // s is the fit-centre scale of the 200×150 image in the layout. For a 400×600 layout, s =
        // min(2, 4) = 2, the image shows as 400×300, and (x, y) = (400, 450) is its bottom-right
        // corner.
        float s = Math.min(crop.getWidth() / 200f, crop.getHeight() / 150f);
        float x = (crop.getWidth() + 200 * s) / 2, y = (crop.getHeight() + 150 * s) / 2;
        long t = SystemClock.uptimeMillis();
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Drags that corner 60 and 50 image pixels up-left in screen units, so a frame that starts
        // as the whole image becomes (0, 0, 140, 100).
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x - 60 * s, y - 50 * s, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x - 60 * s, y - 50 * s, 0));
        assertEquals(new RectF(0, 0, 140, 100), frame);
        done();
        assertEquals(140, shown().getWidth());
        assertEquals(100, shown().getHeight());

        click(R.id.editor_undo);
        // The undo runs asynchronously, so the test waits for the original size to come back.
        waitFor(() -> shown().getWidth() == 200 && shown().getHeight() == 150);
        // After one undo of the single step the history is empty again.
        assertFalse(activity.findViewById(R.id.editor_undo).isEnabled());
    }

    @Test
    public void adjustChangesThePixels() throws Exception {
        open();
        click(R.id.editor_adjust_button);
        ((SeekBar) activity.findViewById(R.id.editor_brightness)).setProgress(150);
        done();
        assertEquals(Color.rgb(150, 150, 150), shown().getPixel(10, 10));
    }

    @Test
    public void filterReachesTheRenderer() throws Exception {
        open();
        click(R.id.editor_filter_button);
        ((ViewGroup) activity.findViewById(R.id.editor_filter_list)).getChildAt(1).performClick();
        // The flag is cleared after the filter is picked and before done, so only a render
        // triggered by applying can set it. The renderer stub returns unfiltered pixels, so the
        // check is on the filter's type, not on the colours.
        ShadowGPUImage.lastFilter = null;
        done();
        assertTrue(ShadowGPUImage.lastFilter instanceof GPUImageGrayscaleFilter);
    }

    @Test
    public void holdingThePreviewShowsOnlyTheOriginal() throws Exception {
        open();
        click(R.id.editor_adjust_button);
        click(R.id.editor_rotate);
        done();
        View panel = activity.findViewById(R.id.editor_main_panel);
        Bitmap screen = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        View preview = activity.findViewById(R.id.editor_preview);
        // DOWN is sent and then UP, so the second pass checks that the edit comes back after
        // release.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
            // Lets main-thread work caused by the touch run before the panel is drawn.
            idle();
            panel.draw(new Canvas(screen));
            // the rotated edit fills the panel's top centre; the landscape original leaves it black
            assertEquals(action == MotionEvent.ACTION_DOWN ? Color.BLACK : Color.rgb(100, 100, 100),
                    screen.getPixel(panel.getWidth() / 2, 2));
        }
    }

    @Test
    public void saveWritesScansAndReturnsAJpeg() throws Exception {
        open();
        click(R.id.editor_save);
        // The activity finishing is the only sign the test has that the save is done.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getData().getPath();
        BitmapFactory.Options o = new BitmapFactory.Options();
        assertNotNull(BitmapFactory.decodeFile(path, o));
        // outMimeType comes from the decoded bytes, so this checks the real encoding, not the file
        // name.
        assertEquals("image/jpeg", o.outMimeType);
        // The path must have been passed to MediaScannerConnection.scanFile.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void stickerToolPlacesAStickerAsAStep() throws Exception {
        // The sticker list is served from stubs/api on the fixed port. Stopping the server in
        // finally frees the port, which a later start would otherwise fail to bind.
        ApiServer server = ApiServer.start();
        try {
            open();
            click(R.id.editor_sticker_button);
            ViewGroup layout = activity.findViewById(R.id.editor_sticker_layout);
            ViewGroup icons = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
            // The icons come from the server, so the test waits until at least two exist before
            // clicking index 1.
            waitFor(() -> icons.getChildCount() > 1);
            icons.getChildAt(1).performClick(); // the red circle, placed at the image's centre
            // Reads the layout's private "stickers" list; placing a sticker waits for its picture,
            // hence the wait.
            waitFor(() -> !((List<?>) ReflectionHelpers.getField(layout, "stickers")).isEmpty());
            done();
            // (100, 75) is the centre of the 200×150 photo, where the sticker was placed;
            // 0xFFE61E1E is its opaque red.
            assertEquals(0xFFE61E1E, shown().getPixel(100, 75));
        } finally {
            server.stop();
        }
    }

    @Test
    public void shareSendsTheScannedJpeg() throws Exception {
        open();
        click(R.id.editor_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Share starts a chooser; the ACTION_SEND intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding through the content resolver checks that the stream Uri opens to image bytes,
        // not only that it is set.
        assertNotNull(BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(stream)));
    }

    private void answerBack(int button) {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void backAsksOnlyWithChanges() throws Exception {
        open();
        click(R.id.editor_adjust_button);
        done();
        answerBack(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        answerBack(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // A fresh editor without edits has nothing to lose, so back finishes at once with no
        // dialog.
        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePhotoClosesWithAMessage() throws Exception {
        // The file is never written, so loading fails and open's wait ends on finishing.
        open(new Intent(ctx, PhotoEdit02Activity.class).putExtra("path", new File(ctx.getCacheDir(), "none").getPath()));
        assertTrue(activity.isFinishing());
        assertEquals(ctx.getString(R.string.editor_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectorOpensTheEditorOnAPickedContentUri() throws Exception {
        // An empty MediaStore row gives a content Uri, and the PNG is copied into it to act as the
        // picked image.
        Uri picked = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = ctx.getContentResolver().openOutputStream(picked)) {
            Files.copy(photo.toPath(), out);
        }
        // The selector asks for an image with GET_CONTENT as soon as it starts.
        ShadowActivity selector = shadowOf(Robolectric.setupActivity(PhotoSelectorActivity.class));
        Intent pick = selector.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        selector.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The selector starts the editor later, so the test waits for that request.
        waitFor(() -> selector.peekNextStartedActivityForResult() != null);
        open(selector.getNextStartedActivityForResult().intent);
        // The editor receives a file: Uri even though the selector was given a content Uri.
        assertEquals("file", activity.getIntent().getData().getScheme());
        assertEquals(200, shown().getWidth());

        PhotoSelectorActivity cancelled = Robolectric.setupActivity(PhotoSelectorActivity.class);
        // The pick request is reused so the cancelled result matches it.
        shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
