/*
 * Decides whether a tapped grid photo may toggle; returning false leaves the selection unchanged.
 */
package com.welnonia.sky.whalecamera.display.callback;

import com.welnonia.sky.whalecamera.model.entity.Photo;

public interface PhotoSelectListener {

    boolean onPhotoSelected(int position, Photo photo, boolean selected, int selectedCount);
}
