/*
 * Handles a tap on one grid cell by toggling that photo's selection, if allowed. It rebinds the
 * cell so the mask and the stored selected flag update. Then it sends the full path list to the
 * paths listener, if one is set. A null select listener lets every toggle through.
 */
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
        if (PhotoGridAdapter.access$4400(adapter) == null
                || PhotoGridAdapter.access$4400(adapter).onPhotoSelected(position, photo, selected, adapter.getSelectedCount() + (selected ? -1 : 1))) {
            adapter.toggleSelection(photo);
            adapter.notifyItemChanged(position);
            if (PhotoGridAdapter.access$4900(adapter) != null) {
                PhotoGridAdapter.access$4900(adapter).onPathsSelected(adapter.getSelectedPaths());
            }
        }
    }
}
