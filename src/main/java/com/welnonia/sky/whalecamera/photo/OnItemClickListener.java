/*
 * Notified with the clicked view and its position when an item is clicked.
 */
package com.welnonia.sky.whalecamera.photo;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
