package stubs;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for GPUImage's offscreen GL renderer, which can't run under Robolectric: rendering a
 * bitmap "with the filter applied" gives an unfiltered copy, and the filter that the GPUImage held
 * is recorded in lastFilter so a run can see that the chosen filter reached the renderer.
 * Registered for every run in src/test/resources/robolectric.properties.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    public static GPUImageFilter lastFilter;

    @RealObject
    private GPUImage realObject;

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap, false);
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        lastFilter = ReflectionHelpers.getField(realObject, "filter");
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) {
            bitmap.recycle();
        }
        return copy;
    }
}
