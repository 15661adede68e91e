package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.jigsaw.event.OnJigsawPopupItemClickListener;

/**
 * 拼图弹出菜单
 */

public class JigsawPopupWindow extends PopupWindow implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{2006, 2007, 2008, 2009});
    }

    private OnJigsawPopupItemClickListener onJigsawPopupItemClickListener;

    /**
     * PopupWindow(Context) sets no content view, and the window shows nothing until one is set.
     */
    public JigsawPopupWindow(Context context) {
        super(context);
    }

    private native void initEvent(View contentView);

    @Override
    public native void onClick(View v);

    public native void setOnJigsawPopupItemClickListener(OnJigsawPopupItemClickListener listener);


}
