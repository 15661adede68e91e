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

    /** Asks the select listener first; the selection toggles only when it agrees. */
    @Override
    public void onClick(View v) {
        if (adapter.selectListener == null
                || adapter.selectListener.onPhotoSelected(position, photo, selected, adapter.b() + (selected ? -1 : 1))) {
            adapter.b(photo);
            adapter.notifyItemChanged(position);
            if (adapter.pathsListener != null) {
                adapter.pathsListener.onPathsSelected(adapter.a());
            }
        }
    }
}
