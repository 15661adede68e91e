/*
 * Callback interface receiving a clicked view and its list position.
 */
package com.welnonia.sky.whalecamera.jigsaw.event;

import android.view.View;

public interface OnItemClickListener {
    /**
     * 模板列表点击事件监听
     */
    void onItemClick(View view, int position);
}
