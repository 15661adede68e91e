package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnonia.sky.whalecamera.model.api.ApiClient;
import com.welnonia.sky.whalecamera.photo.GeometryUtils;
import com.welnonia.sky.whalecamera.photo.MatrixUtils;
import com.welnonia.sky.whalecamera.photo.StickerGroup;
import com.welnonia.sky.whalecamera.photo.StickerItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The image with the placed stickers above a row of the sticker groups. The last placed (or
 * touched) sticker is the active one: one finger moves it, two fingers or its corner handle scale
 * and rotate it about its centre.
 */
public class StickerImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    /** A placed sticker: its picture and where it is shown, in view coordinates. */
    static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final LinearLayout row;
    private final int rowHeight;
    private final float handleRadius;
    private final List<Sticker> stickers = new ArrayList<>();
    /** Touch points of the last event: pointer 0 then pointer 1. */
    private final float[] last = new float[4];
    private boolean onHandle;
    private Bitmap image;
    private Callback callback;

    public StickerImageLayout(Context context) {
        this(context, null);
    }

    public StickerImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (64 * density);
        handleRadius = 12 * density;
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setBackgroundColor(0xCC222222);
        row = new LinearLayout(context);
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight, Gravity.BOTTOM));
    }

    /** The image the stickers are placed on. */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        stickers.clear();
        invalidate();
    }

    /** The sticker groups to choose from. */
    public void setGroups(List<StickerGroup> groups) {
        row.removeAllViews();
        for (StickerGroup group : groups) {
            icon(group.getKeyIcon()).setBackgroundColor(0x44FFFFFF);
            for (StickerItem item : group.getItems()) {
                icon(item.getIcon()).setOnClickListener(v -> load(item.getResource(), this::place));
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Draws the placed stickers into the image and hands the result to the callback. */
    public void apply() {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix viewToImage = new Matrix();
        fit().invert(viewToImage);
        for (Sticker sticker : stickers) {
            Matrix m = new Matrix(sticker.matrix);
            m.postConcat(viewToImage);
            canvas.drawBitmap(sticker.bitmap, m, paint);
        }
        callback.onCallback(result);
    }

    private ImageView icon(String path) {
        ImageView view = new ImageView(getContext());
        int padding = rowHeight / 8;
        view.setPadding(padding, padding, padding, padding);
        row.addView(view, new LinearLayout.LayoutParams(rowHeight, rowHeight));
        load(path, view::setImageBitmap);
        return view;
    }

    /** Loads a picture the API names in the background; the target gets it (or null) on the main thread. */
    private void load(String path, Callback target) {
        String url = ApiClient.url(getContext(), path);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            handler.post(() -> target.onCallback(loaded));
        }).start();
    }

    /** Image to view: the image fitted into the area above the group row. */
    private Matrix fit() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight() - rowHeight), Matrix.ScaleToFit.CENTER);
        return m;
    }

    /** Places a sticker a quarter as wide as the shown image at its centre. */
    private void place(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float[] shown = {0, 0, image.getWidth(), image.getHeight()};
        MatrixUtils.mapPoints(fit(), shown);
        float scale = (shown[2] - shown[0]) / 4 / bitmap.getWidth();
        Sticker sticker = new Sticker(bitmap);
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((shown[0] + shown[2] - bitmap.getWidth() * scale) / 2,
                (shown[1] + shown[3] - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        invalidate();
    }

    /** The active sticker's centre (0, 1) and corner handle (2, 3) in view coordinates. */
    private float[] points(Sticker sticker) {
        float[] p = {sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f,
                sticker.bitmap.getWidth(), sticker.bitmap.getHeight()};
        sticker.matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        canvas.drawBitmap(image, fit(), paint);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
        }
        if (!stickers.isEmpty()) {
            float[] p = points(stickers.get(stickers.size() - 1));
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(p[2], p[3], handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickers.isEmpty()) {
            return false;
        }
        Sticker sticker = stickers.get(stickers.size() - 1);
        float[] now = {event.getX(0), event.getY(0), 0, 0};
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float[] p = points(sticker);
            onHandle = GeometryUtils.distance(now[0], now[1], p[2], p[3]) < handleRadius * 2;
            for (int i = stickers.size() - 1; !onHandle && i >= 0; i--) {
                Matrix inverse = new Matrix();
                stickers.get(i).matrix.invert(inverse);
                float[] q = {now[0], now[1]};
                inverse.mapPoints(q);
                Bitmap b = stickers.get(i).bitmap;
                if (q[0] >= 0 && q[1] >= 0 && q[0] < b.getWidth() && q[1] < b.getHeight()) {
                    stickers.add(stickers.remove(i));
                    break;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() > 1) {
                now[2] = event.getX(1);
                now[3] = event.getY(1);
                turn(sticker, new float[]{last[0], last[1]}, new float[]{last[2], last[3]},
                        new float[]{now[0], now[1]}, new float[]{now[2], now[3]});
            } else if (onHandle) {
                float[] centre = points(sticker);
                turn(sticker, centre, new float[]{last[0], last[1]}, centre, now);
            } else {
                sticker.matrix.postTranslate(now[0] - last[0], now[1] - last[1]);
            }
        }
        // The points the next move is measured from, without a lifted finger.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0, k = 0; i < event.getPointerCount() && k < 4; i++) {
            if (i != lifted) {
                last[k++] = event.getX(i);
                last[k++] = event.getY(i);
            }
        }
        invalidate();
        return true;
    }

    /** Scales and rotates the sticker about its centre as the line from a to b becomes the one from c to d. */
    private void turn(Sticker sticker, float[] a, float[] b, float[] c, float[] d) {
        double before = GeometryUtils.distanceBetween(a, b);
        if (before == 0) {
            return;
        }
        float scale = (float) (GeometryUtils.distanceBetween(c, d) / before);
        float degrees = (float) (GeometryUtils.angleBetween(a, b) - GeometryUtils.angleBetween(c, d));
        float[] p = points(sticker);
        sticker.matrix.postScale(scale, scale, p[0], p[1]);
        sticker.matrix.postRotate(degrees, p[0], p[1]);
    }
}
