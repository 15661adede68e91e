/*
 * Robolectric tests with native drawing for the jigsaw widgets. The first test builds two template
 * views from cell strings and shows them through the adapter in a RecyclerView. It draws the first
 * view to check its lines, then clicks the second row and checks the reported position, the
 * adapter's template and the selection state. The second test shows the popup, clicks its second
 * item, and checks the report and the dismissal.
 */
package com.welnonia.sky.whalecamera.jigsaw;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.support.v7.widget.*;
import android.view.*;
import com.welnonia.sky.whalecamera.jigsaw.adapter.ModelLinearAdapter;
import com.welnonia.sky.whalecamera.jigsaw.widget.*;
import com.welnonia.sky.whalecamera.model.TemplateEntity;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void templateDrawsItsRectanglesAndClickSelectsIt() {
        List<JigsawModelLineView> views = new ArrayList<>();
        // The pixel checks below need the first string to split the view into a left half and a
        // right half.
        for (String cells : new String[]{"0,0,0.5,1;0.5,0,1,1", "0,0,1,0.5;0,0.5,1,1"}) {
            JigsawModelLineView view = new JigsawModelLineView(activity);
            view.setTemplateEntity(new TemplateEntity(cells));
            view.setLineColor(Color.RED);
            views.add(view);
        }
        ModelLinearAdapter adapter = new ModelLinearAdapter(activity);
        adapter.setLineViews(views);
        List<Object> picked = new ArrayList<>();
        adapter.setOnItemSelectListener((view, position) -> picked.add(position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Running the main looper lets the RecyclerView lay out its rows; without it the widths
        // are 0 and createBitmap would throw.
        idle();
        int w = views.get(0).getWidth(), h = views.get(0).getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        views.get(0).draw(new Canvas(bitmap));
        // For a width of 1080 this samples x = 0, 540 and 1079 at mid-height: the outer left edge,
        // the border between the halves and the right edge.
        for (int x : new int[]{0, w / 2, w - 1}) assertEquals(Color.RED, bitmap.getPixel(x, h / 2));
        // A quarter of the way across lies inside the left cell, where nothing is drawn, so the
        // pixel keeps the new bitmap's transparent 0.
        assertEquals(0, bitmap.getPixel(w / 4, h / 2));
        list.getChildAt(1).performClick();
        idle();
        // Exactly one callback was made, with the boxed position 1.
        assertEquals(Arrays.asList(1), picked);
        // assertSame demands the very TemplateEntity object of the clicked row's view, not an
        // equal one.
        assertSame(views.get(1).getTemplateEntity(), adapter.getTemplateEntity());
        // Selection is exclusive: clicking row 1 leaves row 0 unselected.
        assertTrue(list.getChildAt(1).isSelected() && !list.getChildAt(0).isSelected());
    }

    @Test
    public void popupItemClickReportsAndDismisses() {
        JigsawPopupWindow popup = new JigsawPopupWindow(activity);
        List<Object> reported = new ArrayList<>();
        popup.setOnJigsawPopupItemClickListener((view, position) -> reported.addAll(Arrays.asList(view, position)));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertTrue(popup.isShowing());
        // This takes the popup's content view to be a ViewGroup and clicks its second child.
        View item = ((ViewGroup) popup.getContentView()).getChildAt(1);
        // No idle follows, so the listener call and the dismissal must both happen inside the
        // click itself.
        item.performClick();
        // The listener gets the clicked view and its index 1, in that order.
        assertEquals(Arrays.asList(item, 1), reported);
        assertFalse(popup.isShowing());
    }
}
