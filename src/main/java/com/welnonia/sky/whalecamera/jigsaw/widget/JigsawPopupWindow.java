/*
 * Popup menu that inflates its item layout, sizes itself to wrap the content and registers itself
 * as the click listener of each direct child. A click reports the child view and that child's
 * index to the optional item listener, then closes the popup. Item positions therefore follow the
 * children's order in the layout.
 */
package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.jigsaw.event.OnJigsawPopupItemClickListener;

/**
 * 拼图弹出菜单
 */

public class JigsawPopupWindow extends PopupWindow implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{2006, 2007, 2008, 2009});
    }

    private OnJigsawPopupItemClickListener onJigsawPopupItemClickListener;

    public JigsawPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.jigsaw_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key focus from the window beneath it.
        setFocusable(true);
        initEvent(contentView);
    }

    /** Every child of the popup's layout is an item. */
    private void initEvent(View contentView) {
        // The inflated root must be a ViewGroup; only direct children become clickable items, not
        // nested views.
        ViewGroup items = (ViewGroup) contentView;
        for (int i = 0; i < items.getChildCount(); i++) {
            items.getChildAt(i).setOnClickListener(this);
        }
    }

    /** Reports the item's view and its position among the items, then closes. */
    @Override
    public void onClick(View v) {
        if (onJigsawPopupItemClickListener != null) {
            // Position is the child index; for example, the third item reports 2.
            onJigsawPopupItemClickListener.onJigsawPopupItemClick(v, ((ViewGroup) getContentView()).indexOfChild(v));
        }
        // Dismisses after any item click, whether or not a listener is set.
        dismiss();
    }

    public void setOnJigsawPopupItemClickListener(OnJigsawPopupItemClickListener listener) {
        onJigsawPopupItemClickListener = listener;
    }


}
