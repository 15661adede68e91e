/*
 * Tests for loading sticker groups, composing a moved and pinched sticker, and angle snapping.
 * answers collects each list that loadGroups delivers, so its size counts deliveries. A test
 * starts the file server when it needs one, and @After stops it if a test ends early.
 */
package com.welnonia.sky.whalecamera.photo;

import static com.welnonia.sky.whalecamera.MainLooper.waitFor;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnonia.sky.whalecamera.photo.widget.StickerImageLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerGroupTest {
    private final List<List<StickerGroup>> answers = new ArrayList<>();
    private ApiServer server;
    private FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void stop() {
        // Stops a server that a failed test left running, so the fixed port is free for the next
        // test.
        if (server != null) server.stop();
    }

    @Test
    public void groupsComeFromTheApiThenFromTheCache() throws Exception {
        StickerGroup.loadGroups(activity, answers::add);
        waitFor(() -> answers.size() == 1);
        // With no server and nothing cached, the delivery is an empty list, not null.
        assertTrue(answers.get(0).isEmpty()); // neither API nor cache
        // Loader id 0 is taken from the activity's LoaderManager; refresh makes it deliver again.
        StickerGroup.StickerLoader loader = (StickerGroup.StickerLoader) activity.getSupportLoaderManager().getLoader(0);
        server = ApiServer.start();
        loader.refresh();
        waitFor(() -> answers.size() == 2);
        server.stop();
        server = null;
        // The server is now down, so the full third delivery has to come from what the second one
        // cached.
        loader.refresh();
        waitFor(() -> answers.size() == 3);
        for (List<StickerGroup> groups : answers.subList(1, 3)) {
            assertEquals(2, groups.size());
            assertEquals("stickers/group_shapes.png", groups.get(0).getKeyIcon());
            assertEquals("stickers/red_circle.png", groups.get(0).getItems().get(0).getResource());
            assertEquals("stickers/yellow_diamond_icon.png", groups.get(1).getItems().get(1).getIcon());
        }
    }

    /**
     * Builds a multi-pointer event from x, y pairs, with pointer ids 0 to n-1; touch(ACTION_MOVE,
     * 150, 100, 350, 100) gives two pointers. Its times, meta state, device, edge flags, source
     * and flags are 0, and its precisions are 1.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void movedAndScaledStickerLandsInTheResultWhereShown() throws Exception {
        server = ApiServer.start();
        StickerGroup.loadGroups(activity, answers::add);
        waitFor(() -> answers.size() == 1);
        StickerImageLayout layout = new StickerImageLayout(activity);
        // The layout is in no window, so it is measured and laid out by hand at 400×800.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE); // shown 4x: 400 x 400
        layout.setImageBitmap(image);
        layout.setGroups(answers.get(0));
        Bitmap[] result = new Bitmap[1];
        layout.setCallback(bitmap -> result[0] = bitmap);

        ((ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick(); // red circle
        // Placed (image centre, 25 px wide) when its picture arrives; then touches are taken.
        waitFor(() -> layout.dispatchTouchEvent(touch(ACTION_DOWN, 200, 100)));
        layout.dispatchTouchEvent(touch(ACTION_MOVE, 280, 100)); // 20 image px right
        layout.dispatchTouchEvent(touch(ACTION_UP, 280, 100));
        // A new gesture: pointer 0 goes down, then pointer 1; the index shift marks pointer 1 in
        // ACTION_POINTER_DOWN.
        layout.dispatchTouchEvent(touch(ACTION_DOWN, 200, 100));
        layout.dispatchTouchEvent(touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 200, 100, 300, 100));
        // The spread grows from 100 to 200 screen px, doubling the width from 25 to 50, while the
        // midpoint stays at x 250.
        layout.dispatchTouchEvent(touch(ACTION_MOVE, 150, 100, 350, 100)); // twice as wide: 50 px
        // The result is checked with no wait, so apply must deliver through the callback before it
        // returns.
        layout.apply();

        // The result has the source image's 100 px width, not the 400 px shown size.
        assertEquals(100, result[0].getWidth());
        int red = 0xFFE61E1E;
        // The centre is at image (70, 50), with radius 25 after scaling. (88, 50) lies 18 away and
        // (70, 30) lies 20 away, so both are red; at the unscaled radius of 12.5, (70, 30) would
        // be white.
        assertEquals(red, result[0].getPixel(88, 50));
        assertEquals(red, result[0].getPixel(70, 30));
        // (40, 50) lies 30 from the centre, outside the circle.
        assertEquals(Color.WHITE, result[0].getPixel(40, 50));
        // The input bitmap is left unchanged; the sticker is drawn only into the result.
        assertEquals(Color.WHITE, image.getPixel(70, 50));
    }

    @Test
    public void snappedAngleGoesToTheNearestStepInDegrees() {
        assertEquals(45, GeometryUtils.angleSnapped(1, 0.8f, 0, 0, 45), 0);
    }
}
