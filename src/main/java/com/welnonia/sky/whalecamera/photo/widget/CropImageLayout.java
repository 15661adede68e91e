package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    public CropImageLayout(Context context) {
        super(context);
    }

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
