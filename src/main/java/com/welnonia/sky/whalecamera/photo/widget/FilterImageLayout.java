package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilterImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    public FilterImageLayout(Context context) {
        super(context);
    }

    public FilterImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
