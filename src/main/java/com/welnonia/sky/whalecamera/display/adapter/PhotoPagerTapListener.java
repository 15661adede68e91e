package com.welnonia.sky.whalecamera.display.adapter;

import android.view.View;

import com.ali.fixHelper;

import uk.co.senab.photoview.d;

class PhotoPagerTapListener implements d.d_2 {

    PhotoPagerAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{868, 869});
    }

    PhotoPagerTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void a(View view, float x, float y);
}
