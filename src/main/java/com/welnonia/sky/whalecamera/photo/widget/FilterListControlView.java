package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterListControlView extends LinearLayout {

    public interface OnFilterListener {

        void onAdjusted();

        void onFilterChanged(GPUImageFilter filter);
    }

    public FilterListControlView(Context context) {
        super(context);
    }

    public FilterListControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
