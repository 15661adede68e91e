/*
 * Draws a template's cell layout as stroked rectangles. setTemplateEntity splits the template's
 * coordinates string into one entry per cell and requests a layout. onLayout scales each entry's
 * fractional corners to the view's size and stores them as Rects. onDraw strokes those rects in
 * the color from setLineColor, so a template must be set before layout for any cell to appear.
 */
package com.welnonia.sky.whalecamera.jigsaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.TemplateEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 根据模板的坐标信息，画出来的模板控件
 */
public class JigsawModelLineView extends View {
    static {
        fixHelper.fixfunc(new int[]{4526, 4527, 4528, 4529, 4530, 4531, 4532, 4533, 4534, 4535});
    }

    /**
     * Raw cell entries; null until a template is set.
     */
    private List<String> positionList;
    /**
     * Rebuilt on every layout pass; empty when no template is set.
     */
    private List<Rect> rects;
    private TemplateEntity entity;

    /**
     * Defaults to 0, a fully transparent color, until setLineColor is called.
     */
    private int lineColor;
    private final Paint paint = new Paint();

    public TemplateEntity getTemplateEntity() {
        return entity;
    }

    public JigsawModelLineView(Context context) {
        super(context);
    }

    public JigsawModelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawModelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /** Splits the coordinates at the separator: one "left,top,right,bottom" per cell. */
    private List<String> str2Coor(String coordinates, String separator) {
        return new ArrayList<>(Arrays.asList(coordinates.split(separator)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stroke style only outlines the rects instead of filling them, using a 2 pixel line.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rects = new ArrayList<>();
        if (positionList == null) {
            return;
        }
        // One less than the size so a fraction of 1 lands on the last pixel inside the view; for
        // example, width 200 gives w 199, and "0,0,0.5,1" yields left 0 and right 100, since 0.5
        // times 199 is 99.5, which rounds to 100.
        int w = right - left - 1;
        int h = bottom - top - 1;
        for (String position : positionList) {
            // Each entry must hold at least four comma-separated numbers: left, top, right and
            // bottom as fractions of the view.
            String[] c = position.split(",");
            rects.add(new Rect(Math.round(Float.parseFloat(c[0]) * w), Math.round(Float.parseFloat(c[1]) * h),
                    Math.round(Float.parseFloat(c[2]) * w), Math.round(Float.parseFloat(c[3]) * h)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(lineColor);
        for (Rect rect : rects) {
            canvas.drawRect(rect, paint);
        }
    }

    public void setTemplateEntity(@NonNull TemplateEntity entity) {
        this.entity = entity;
        positionList = str2Coor(entity.getCoordinates(), ";");
        // New cells need a layout pass to become rects, then a redraw to show them.
        requestLayout();
        invalidate();
    }

    /**
     * 线条颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }
}
