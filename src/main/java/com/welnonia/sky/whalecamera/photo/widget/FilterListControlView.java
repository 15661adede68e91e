/*
 * Picks and tunes a GPUImage filter for a listener, which must be set before any name is clicked.
 * A click on a name stores its position, builds that filter at the bar's current strength and
 * passes it to onFilterChanged. Later bar moves retune that same instance and call onAdjusted.
 * newFilter() builds a separate instance of the current choice.
 */
package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welnonia.sky.whale.camera.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * A strength bar over a row of filter names (R.array.filter_names, the plain filter first). A
 * name picks its filter; the bar sets the strength of the filters that have one.
 */
public class FilterListControlView extends LinearLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public interface OnFilterListener {

        void onAdjusted();

        void onFilterChanged(GPUImageFilter filter);
    }

    private OnFilterListener listener;

    private SeekBar seekBar;

    /**
     * Position of the picked name; it stays 0, the plain filter, until a name is clicked.
     */
    private int index;

    /**
     * The instance last given to onFilterChanged; null until the first click.
     */
    private GPUImageFilter filter;

    public FilterListControlView(Context context) {
        this(context, null);
    }

    public FilterListControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        // Progress 50 is strength 1 under adjust(), so a fresh filter starts neutral for contrast
        // and saturation.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar);
        LinearLayout items = new LinearLayout(context);
        String[] names = getResources().getStringArray(R.array.filter_names);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(Color.WHITE);
            item.setPadding(24, 24, 24, 24);
            // The position is read back from this tag in onClick.
            item.setTag(i);
            item.setOnClickListener(this);
            items.addView(item);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(items);
        addView(scroll);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * A new filter like the picked one, at the current strength; null when the plain one is
     * picked.
     */
    public GPUImageFilter newFilter() {
        // Unlike onClick, which passes a plain GPUImageFilter for position 0, this returns null
        // there.
        return index == 0 ? null : create(index);
    }

    @Override
    public void onClick(View item) {
        index = (Integer) item.getTag();
        filter = create(index);
        listener.onFilterChanged(filter);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (filter != null) {
            // Retunes in place the instance the listener already holds. For grayscale, sketch or
            // plain nothing changes, yet onAdjusted is still called.
            adjust(filter);
            listener.onAdjusted();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    private GPUImageFilter create(int index) {
        // Positions must follow the order of R.array.filter_names; any position from 6 up, like 0,
        // gets a plain filter.
        switch (index) {
            case 1:
                return adjust(new GPUImageSepiaToneFilter());
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                return adjust(new GPUImageContrastFilter());
            case 4:
                return adjust(new GPUImageSaturationFilter());
            case 5:
                return new GPUImageSketchFilter();
            default:
                return new GPUImageFilter();
        }
    }

    /** Strength 0 to 2, 1 (no change for contrast and saturation) in the middle of the bar. */
    private GPUImageFilter adjust(GPUImageFilter filter) {
        // Example: progress 75 gives 1.5, and the bar's default maximum of 100 gives 2.
        float value = seekBar.getProgress() / 50f;
        if (filter instanceof GPUImageSepiaToneFilter) {
            ((GPUImageSepiaToneFilter) filter).setIntensity(value);
        } else if (filter instanceof GPUImageContrastFilter) {
            ((GPUImageContrastFilter) filter).setContrast(value);
        } else if (filter instanceof GPUImageSaturationFilter) {
            ((GPUImageSaturationFilter) filter).setSaturation(value);
        }
        return filter;
    }
}
