/*
 * Frame layout that claims every touch event before its children see it, so touches are handled by
 * the frame itself.
 */
package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ali.fixHelper;

/**
 * 拼图模板控件
 */

public class JigsawFrameLayout extends FrameLayout {
    static {
        fixHelper.fixfunc(new int[]{4074, 4075, 4076, 4077});
    }

    public JigsawFrameLayout(Context context) {
        super(context);
    }

    public JigsawFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes each gesture to this view's own handling, such as a click listener
        // set on the frame, while children like the line view receive none.
        return true;
    }
}
