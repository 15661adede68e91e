package com.welnonia.sky.whalecamera.display.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.Photo;

/**
 * 图片点击事件
 */
class PhotoItemClickListener implements View.OnClickListener {

    PhotoGridAdapter adapter;
    int position;
    Photo photo;
    boolean selected;

    static {
        fixHelper.fixfunc(new int[]{7687, 7688});
    }

    PhotoItemClickListener(PhotoGridAdapter adapter, int position, Photo photo, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
        this.selected = selected;
    }

    @Override
    public native void onClick(View v);
}
