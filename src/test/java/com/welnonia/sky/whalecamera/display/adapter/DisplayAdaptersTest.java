/*
 * Robolectric tests of the display adapters, fed PhotoDirectory objects built in memory over real
 * JPEG files in the cache folder rather than read from MediaStore. The grid test checks three
 * things: PhotoGridAdapter shows the directory picked by index, it asks its select listener before
 * accepting a selection, and it reports the selected paths. The list test checks each
 * PopupDirectoryListAdapter row's name, count and cover bitmap.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.*;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.model.entity.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayAdaptersTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Writes n 800 by 600 JPEGs named by the directory name plus an index. Each photo's id and
     * date is its index, and the cover ends up as the last file.
     */
    PhotoDirectory dir(String name, int n) throws IOException {
        PhotoDirectory dir = new PhotoDirectory();
        dir.setName(name);
        for (int i = 0; i < n; i++) {
            File file = new File(activity.getCacheDir(), name + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            dir.addPhoto(new Photo(i, file.getPath(), i));
            dir.setCoverPath(file.getPath());
        }
        return dir;
    }

    @Test
    public void gridSelectionObeysListenerAndReturnsPaths() throws Exception {
        PhotoDirectory dir = dir("a", 3);
        // Index 1 picks directory a with its three photos, not x.
        PhotoGridAdapter adapter = new PhotoGridAdapter(activity, asList(dir("x", 1), dir));
        adapter.setCurrentDirectoryIndex(1);
        List<Object> reported = new ArrayList<>();
        // ArrayList.add always returns true, so the count alone decides: a selection is allowed
        // only while the count is at most 1.
        adapter.setOnPhotoSelectListener((position, photo, selected, count) -> reported.add(count) && count <= 1);
        // The paths listener writes the selected-path list into the same record, between the
        // counts.
        adapter.setOnPathsListener(reported::add);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // The pass with i = -1 only idles, letting the grid lay out; then rows 0 and 1 are tapped.
        for (int i = -1; i < 2; i++) { // the 2nd is refused
            if (i >= 0) grid.getChildAt(i).performClick();
            idle();
        }
        List<String> first = singletonList(dir.getPhotos().get(0).getPath());
        assertEquals(first, adapter.getSelectedPaths());
        // The first tap gives count 1 and then the path list. The second tap gives count 2, which
        // the listener refuses, so no path list follows it.
        assertEquals(asList(1, first, 2), reported);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.maskView).getVisibility());
    }

    @Test
    public void directoryListShowsCoverNameAndCount() throws Exception {
        ListView list = new ListView(activity);
        list.setAdapter(new PopupDirectoryListAdapter(activity, asList(dir("a", 1), dir("b", 2))));
        activity.setContentView(list);
        idle();
        View row = list.getChildAt(1);
        assertEquals("b", ((TextView) row.findViewById(R.id.dir_name)).getText().toString());
        // The second directory holds two photos, so its row reads 2 photos.
        assertEquals("2 photos", ((TextView) row.findViewById(R.id.dir_num)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.dir_cover_image)).getDrawable()).getBitmap());
    }
}
