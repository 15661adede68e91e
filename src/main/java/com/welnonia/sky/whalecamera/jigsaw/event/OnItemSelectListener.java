/*
 * Callback interface receiving a selected view and its list position.
 */
package com.welnonia.sky.whalecamera.jigsaw.event;

import android.view.View;

public interface OnItemSelectListener {
    /**
     * 模板列表选择事件监听
     */
    void onItemSelect(View view, int position);
}
