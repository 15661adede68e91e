package com.welnonia.sky.whalecamera.display;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * ViewPager needs all three callbacks even if some do nothing; position is the page index in the
 * adapter.
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2413, 2414, 2415, 2416});
    }

    GalleryPageChangeListener(GalleryActivity activity) {

    }

    @Override
    public native void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
