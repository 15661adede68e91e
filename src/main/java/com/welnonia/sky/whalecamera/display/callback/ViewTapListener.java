/*
 * Receives taps on a pager page, with the view and the tap coordinates.
 */
package com.welnonia.sky.whalecamera.display.callback;

import android.view.View;

/**
 * 页面Tap监听
 */
public interface ViewTapListener {
    void onViewTap(View view, float x, float y);
}
