package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdjustImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    public AdjustImageLayout(Context context) {
        super(context);
    }

    public AdjustImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
