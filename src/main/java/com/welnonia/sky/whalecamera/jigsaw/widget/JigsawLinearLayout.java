/*
 * Linear layout that takes every touch from its children, as the frame variant does. It also calls
 * an optional listener only when its selected state actually flips, not on every setSelected call.
 */
package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ali.fixHelper;

public class JigsawLinearLayout extends LinearLayout {
    static {
        fixHelper.fixfunc(new int[]{7779, 7780, 7781, 7782, 7783});
    }

    /**
     * Optional; when null, selection changes are applied without notice.
     */
    private OnSelectedStateChangedListener onSelectedStateChangedListener;
    public JigsawLinearLayout(Context context) {
        super(context);
    }

    public JigsawLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setOnSelectedStateChangedListener(OnSelectedStateChangedListener listener) {
        onSelectedStateChangedListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        // Must be computed before super.setSelected, since afterwards isSelected already equals
        // the new value; calling setSelected(true) twice thus notifies once.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && onSelectedStateChangedListener != null) {
            onSelectedStateChangedListener.onSelectedStateChanged();
        }
    }


    /**
     * The callback carries no arguments, so a receiver reads isSelected on the layout to learn the
     * new state.
     */
    public interface OnSelectedStateChangedListener {
        void onSelectedStateChanged();
    }
}
