/*
 * Edits the colour and rotation of one bitmap. The three bars drive a single ColorMatrix, which is
 * previewed as a colour filter on the ImageView, and the rotate button only turns the view.
 * setImageBitmap must come first and resets every control. apply() then draws the original bitmap
 * through the same matrix into a new ARGB_8888 bitmap, bakes in the rotation and passes the result
 * to the callback set by setCallback.
 */
package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.welnonia.sky.whale.camera.R;

/**
 * Shows an image with brightness, contrast and saturation bars (0..200, 100 leaves the image as
 * it is) and a button that rotates it by 90 degrees. apply() hands the adjusted image to the
 * callback.
 */
public class AdjustImageLayout extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    private final ImageView image;
    private final SeekBar brightness, contrast, saturation;
    private Bitmap bitmap;
    private Callback callback;
    private int rotation;

    public AdjustImageLayout(Context context) {
        this(context, null);
    }

    public AdjustImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.editor_adjust, this);
        image = findViewById(R.id.editor_adjust_image);
        brightness = findViewById(R.id.editor_brightness);
        contrast = findViewById(R.id.editor_contrast);
        saturation = findViewById(R.id.editor_saturation);
        brightness.setOnSeekBarChangeListener(this);
        contrast.setOnSeekBarChangeListener(this);
        saturation.setOnSeekBarChangeListener(this);
        findViewById(R.id.editor_rotate).setOnClickListener(v -> {
            // Cycles through 0, 90, 180 and 270, then back to 0; the bitmap itself stays unchanged
            // until apply().
            rotation = (rotation + 90) % 360;
            image.setRotation(rotation);
        });
    }

    /** Shows the image with every control reset. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
        image.setRotation(0);
        image.setImageBitmap(bitmap);
        brightness.setProgress(100);
        contrast.setProgress(100);
        saturation.setProgress(100);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Brightness adds -100..100 to each colour, contrast scales around 128, saturation as ColorMatrix. */
    private ColorMatrix colorMatrix() {
        float c = contrast.getProgress() / 100f;
        // Example: contrast 150 and brightness 100 give c = 1.5 and t = 128 * (1 - 1.5) + 0 = -64.
        // A mid-grey 128 stays at 1.5 * 128 - 64 = 128, while darker and lighter values spread
        // apart.
        float t = 128 * (1 - c) + brightness.getProgress() - 100;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation.getProgress() / 100f);
        // postConcat makes this scale and offset act after the saturation step.
        cm.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        return cm;
    }

    public void apply() {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        if (rotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            // For 90 or 270 the result has its width and height swapped.
            out = Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), m, true);
        }
        callback.onCallback(out);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for the programmatic resets in setImageBitmap, since fromUser is not checked.
        image.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
