/*
 * Receives the full list of selected photo paths after a grid tap toggles a selection.
 */
package com.welnonia.sky.whalecamera.display.callback;

import java.util.ArrayList;

/**
 * 图片路径监听
 */
public interface PathsListener {
    void onPathsSelected(ArrayList<String> paths);
}
