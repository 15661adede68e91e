/*
 * Forwards photo taps on a pager page to PhotoPagerAdapter.onViewTap, so image taps and
 * surrounding-view taps reach the same ViewTapListener.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import android.view.View;

import com.ali.fixHelper;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoPagerTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    PhotoPagerAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{868, 869});
    }

    PhotoPagerTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.onViewTap(view, x, y);
    }
}
