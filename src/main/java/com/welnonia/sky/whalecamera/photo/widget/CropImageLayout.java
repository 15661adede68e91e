/*
 * Lets the user pick a rectangle of a bitmap. The frame is kept in image pixels, while fit()
 * recomputes, on every draw and touch, the scale and offset that centre the image in the view.
 * Touches are mapped back into image pixels before they change the frame. setImageBitmap resets
 * the frame to the whole image, and apply() cuts the rounded frame out of the bitmap.
 */
package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows an image with a crop frame: dragging inside the frame moves it, dragging near an edge or
 * corner sizes it. apply() hands the part of the image inside the frame to the callback.
 */
public class CropImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    /**
     * HANDLE_DP is a touch tolerance in dp; MIN_PX is the smallest frame side in image pixels.
     */
    private static final float HANDLE_DP = 24, MIN_PX = 16;

    private final Paint paint = new Paint();
    /** The frame, in image pixels. */
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private Callback callback;
    private float scale, left, top, lastX, lastY;
    private boolean grabLeft, grabTop, grabRight, grabBottom;

    public CropImageLayout(Context context) {
        this(context, null);
    }

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The crop frame in image pixels. */
    public RectF getCropRect() {
        return frame;
    }

    public void apply() {
        Rect r = new Rect();
        frame.round(r);
        callback.onCallback(Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height()));
    }

    /** Fits the image into the view, centred. */
    private void fit() {
        // Example: a 1000x500 view and a 2000x2000 bitmap give scale min(0.5, 0.25) = 0.25, left
        // (1000 - 500) / 2 = 250 and top 0.
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        left = (getWidth() - bitmap.getWidth() * scale) / 2;
        top = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fit();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        canvas.drawRect(left + frame.left * scale, top + frame.top * scale,
                left + frame.right * scale, top + frame.bottom * scale, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        fit();
        float x = (event.getX() - left) / scale, y = (event.getY() - top) / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Tolerance in image pixels: 24 dp at density 2 is 48 screen pixels, which at scale
            // 0.25 is 192 image pixels.
            float tol = HANDLE_DP * getResources().getDisplayMetrics().density / scale;
            grabLeft = Math.abs(x - frame.left) < tol;
            // When the frame is narrower than twice the tolerance, the left edge wins over the
            // right, and likewise top over bottom. A horizontal and a vertical grab together size
            // a corner.
            grabRight = !grabLeft && Math.abs(x - frame.right) < tol;
            grabTop = Math.abs(y - frame.top) < tol;
            grabBottom = !grabTop && Math.abs(y - frame.bottom) < tol;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX, dy = y - lastY;
            if (grabLeft || grabTop || grabRight || grabBottom) {
                // Each edge is clamped between the image bound and the opposite edge offset by
                // MIN_PX, which keeps each side at least MIN_PX long.
                if (grabLeft) frame.left = clamp(frame.left + dx, 0, frame.right - MIN_PX);
                if (grabRight) frame.right = clamp(frame.right + dx, frame.left + MIN_PX, bitmap.getWidth());
                if (grabTop) frame.top = clamp(frame.top + dy, 0, frame.bottom - MIN_PX);
                if (grabBottom) frame.bottom = clamp(frame.bottom + dy, frame.top + MIN_PX, bitmap.getHeight());
            } else {
                // A drag inside moves the whole frame, with the shift limited so that no edge
                // leaves the image.
                frame.offset(clamp(dx, -frame.left, bitmap.getWidth() - frame.right),
                        clamp(dy, -frame.top, bitmap.getHeight() - frame.bottom));
            }
            invalidate();
        }
        // Stored for every handled event, including the down, so the first move's delta is
        // measured from where the finger landed.
        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
