/*
 * Keeps GalleryActivity's currentIndex on the page the pager selects, which share, edit and delete
 * then act on; the scroll callbacks do nothing.
 */
package com.welnonia.sky.whalecamera.display;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2413, 2414, 2415, 2416});
    }

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Also fires when updateViews moves the pager to a different index with setCurrentItem.
        GalleryActivity.access$4900(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
