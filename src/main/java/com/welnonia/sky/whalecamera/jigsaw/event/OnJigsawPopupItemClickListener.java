/*
 * Callback for a click on a jigsaw popup item and its position.
 */
package com.welnonia.sky.whalecamera.jigsaw.event;

import android.view.View;

public interface OnJigsawPopupItemClickListener {

    void onJigsawPopupItemClick(View view, int position);
}
