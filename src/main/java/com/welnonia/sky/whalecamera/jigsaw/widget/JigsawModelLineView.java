package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.TemplateEntity;

import java.util.List;

/**
 * 根据模板的坐标信息，画出来的模板控件
 */
public class JigsawModelLineView extends View {
    static {
        fixHelper.fixfunc(new int[]{4526, 4527, 4528, 4529, 4530, 4531, 4532, 4533, 4534, 4535});
    }

    private List<String> positionList;
    private List<Rect> rects;
    private TemplateEntity entity;

    private int lineColor;

    public native TemplateEntity getTemplateEntity();

    /**
     * The constructors mirror View's, so the view can be inflated from XML.
     */
    public JigsawModelLineView(Context context) {
        super(context);
    }

    public JigsawModelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawModelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private native List<String> str2Coor(String str1, String str2);

    @Override
    protected native void onAttachedToWindow();

    /**
     * Android lays a view out before drawing it in each pass, so values sized from the bounds are
     * ready in onDraw.
     */
    @Override
    protected native void onLayout(boolean changed, int left, int top, int right, int bottom);

    @Override
    protected native void onDraw(Canvas canvas);

    /**
     * NonNull is only a lint hint; nothing at runtime rejects a null entity.
     */
    public native void setTemplateEntity(@NonNull TemplateEntity entity);

    /**
     * 线条颜色
     */
    public native void setLineColor(int lineColor);
}
