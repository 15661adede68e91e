/*
 * Previews and applies one of a fixed set of GPUImage filters to a bitmap. The constructor makes
 * one button per filter; each button stores its filter as the current one and shows a fresh
 * render. apply() renders again with the current filter and hands the result to the callback.
 * setImageBitmap resets the choice to the plain filter and shows the bitmap unrendered.
 */
package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnonia.sky.whale.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Shows an image with a row of GPUImage filters; picking one previews it, apply() hands the image
 * rendered with the picked filter to the callback.
 */
public class FilterImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    /**
     * The same filter instances are reused for every render and are never reconfigured.
     */
    private final GPUImageFilter[] filters = {new GPUImageFilter(), new GPUImageGrayscaleFilter(),
            new GPUImageSepiaToneFilter(), new GPUImageColorInvertFilter(), new GPUImageSketchFilter(),
            new GPUImageEmbossFilter(), new GPUImagePosterizeFilter(), new GPUImageVignetteFilter()};
    private final ImageView image;
    private Bitmap bitmap;
    private GPUImageFilter filter;
    private Callback callback;

    public FilterImageLayout(Context context) {
        this(context, null);
    }

    public FilterImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.editor_filter, this);
        image = findViewById(R.id.editor_filter_image);
        ViewGroup list = findViewById(R.id.editor_filter_list);
        for (GPUImageFilter f : filters) {
            Button button = new Button(context);
            // The button label comes from the class name: GPUImageSepiaToneFilter becomes
            // SepiaTone. The plain GPUImageFilter becomes empty, which shows the
            // editor_filter_none string instead.
            String name = f.getClass().getSimpleName().replace("GPUImage", "").replace("Filter", "");
            button.setText(name.isEmpty() ? context.getString(R.string.editor_filter_none) : name);
            button.setOnClickListener(v -> {
                filter = f;
                // Each render starts from the original bitmap, so picking filters one after
                // another does not stack them.
                image.setImageBitmap(render());
            });
            list.addView(button);
        }
    }

    /** Shows the image unfiltered. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // If nothing is picked, apply() therefore renders with the plain filter.
        filter = filters[0];
        image.setImageBitmap(bitmap);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Bitmap render() {
        // A new GPUImage is made per call, and the filtered bitmap is returned from this call.
        GPUImage gpuImage = new GPUImage(getContext());
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    public void apply() {
        callback.onCallback(render());
    }
}
