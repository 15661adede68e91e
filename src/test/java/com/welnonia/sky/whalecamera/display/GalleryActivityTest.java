/*
 * Robolectric tests of the photo viewer, which shows the photos of the opened file's folder in a
 * ViewPager and shares, deletes or edits the current one. photo inserts a MediaStore row under a
 * relative path, then writes a real JPEG at the path that row reports. open starts the activity
 * with a filePath extra and waits until either the pager fills or the empty view shows. shared
 * clicks share and resolves the sent stream Uri back to a file path, so tests can tell which photo
 * is current.
 */
package com.welnonia.sky.whalecamera.display;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static com.welnonia.sky.whalecamera.MainLooper.waitFor;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.MediaColumns;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.welnonia.sky.whalecamera.camera.CameraActivity;
import com.welnonia.sky.whalecamera.photo.PhotoEdit02Activity;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Reads the file path stored in a MediaStore row's DATA column.
     */
    private String path(Uri uri) {
        Cursor c = resolver.query(uri, new String[]{MediaColumns.DATA}, null, null, null);
        assertTrue(c.moveToFirst());
        String path = c.getString(0);
        c.close();
        return path;
    }

    /** A real JPEG with its MediaStore row; returns its path. */
    private String photo(String folder, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaColumns.DISPLAY_NAME, name);
        values.put(MediaColumns.RELATIVE_PATH, folder);
        // The row is inserted first and its DATA path is used, so the JPEG lands where MediaStore
        // says the photo is.
        File file = new File(path(resolver.insert(EXTERNAL_CONTENT_URI, values)));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Idling also re-enables ButterKnife's debounced clicks (a static flag). */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private GalleryActivity open(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("filePath", path);
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Loading finishes later; either an empty view or a filled pager ends the wait.
        waitFor(() -> a.noItemView.getVisibility() == View.VISIBLE || a.photoViewPager.getAdapter().getCount() > 0);
        return a;
    }

    private String shared(GalleryActivity activity) {
        click(activity.shareButton);
        // Sharing goes through a chooser that wraps the send intent; that intent's stream Uri is
        // mapped back to a path through the resolver.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        return path(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void opensAtGivenPhotoOfItsFolderAndSwipesAndShares() throws Exception {
        String a = photo("DCIM/Cam", "a.jpg");
        String b = photo("DCIM/Cam", "b.jpg");
        photo("DCIM/Cam", "c.jpg");
        photo("Pictures/Other", "x.jpg");
        // Only the three Cam photos are paged, and x in another folder is left out. The list runs
        // newest first, c, b, a, so b sits at index 1 and a at index 2.
        GalleryActivity activity = open(b);
        assertEquals(3, activity.photoViewPager.getAdapter().getCount());
        assertEquals(1, activity.photoViewPager.getCurrentItem());
        assertEquals(b, shared(activity));
        activity.photoViewPager.setCurrentItem(2);
        assertEquals(a, shared(activity));
    }

    @Test
    public void tapHidesAndShowsButtonBar() throws Exception {
        GalleryActivity activity = open(photo("DCIM/Cam", "a.jpg"));
        View page = activity.photoViewPager.getChildAt(0);
        for (int visibility : new int[]{View.INVISIBLE, View.VISIBLE}) {
            // Each tap is followed by a second of idling, so that delayed tap handling runs before
            // the check. The first tap hides the button bar and the second shows it again.
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(visibility, activity.buttonLayer.getVisibility());
        }
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndMovesOn() throws Exception {
        String a = photo("DCIM/Cam", "a.jpg");
        String b = photo("DCIM/Cam", "b.jpg");
        GalleryActivity activity = open(b);
        // The negative button comes first and must keep the file and both pages; the positive
        // button then deletes.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(new File(b).exists());
            assertEquals(2, activity.photoViewPager.getAdapter().getCount());
            click(activity.deleteButton);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
        }
        // After confirming, b's file and its row are both gone, and the pager moves on to a, the
        // only photo left.
        assertFalse(new File(b).exists());
        Cursor rows = resolver.query(EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(1, rows.getCount());
        rows.close();
        assertEquals(1, activity.photoViewPager.getAdapter().getCount());
        assertEquals(a, shared(activity));
    }

    @Test
    public void editOpensEditorAndShowsSavedPhotoOnReturn() throws Exception {
        String a = photo("DCIM/Cam", "a.jpg");
        photo("DCIM/Cam", "b.jpg");
        GalleryActivity activity = open(a);
        click(activity.editButton);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoEdit02Activity.class.getName(), edit.getComponent().getClassName());
        // The editor is started for a result, with the current photo as a file Uri.
        assertEquals(Uri.fromFile(new File(a)), edit.getData());

        // The edited result is a new photo in the same folder. Returning RESULT_OK with its file
        // Uri must reload the pager to three photos and show the saved one.
        String saved = photo("DCIM/Cam", "saved.jpg");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(saved))));
        waitFor(() -> activity.photoViewPager.getAdapter().getCount() == 3);
        assertEquals(saved, shared(activity));
    }

    @Test
    public void homeStartsCameraScreen() throws Exception {
        // A null filePath opens the viewer with no photo to show.
        GalleryActivity activity = open(null);
        click(activity.homeButton);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), home.getComponent().getClassName());
        // The camera screen is started with CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void emptyFolderShowsNoItem() throws Exception {
        GalleryActivity activity = open(null);
        // With nothing to show, the empty view is visible and share starts nothing.
        assertEquals(View.VISIBLE, activity.noItemView.getVisibility());
        click(activity.shareButton);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
