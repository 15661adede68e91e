package com.welnonia.sky.whalecamera.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welnonia.sky.whalecamera.photo.StickerGroup;

import java.util.List;

public class StickerImageLayout extends FrameLayout {

    public interface Callback {

        void onCallback(Bitmap bitmap);
    }

    public StickerImageLayout(Context context) {
        super(context);
    }

    public StickerImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image the stickers are placed on. */
    public void setImageBitmap(Bitmap bitmap) {
    }

    /** The sticker groups to choose from. */
    public void setGroups(List<StickerGroup> groups) {
    }

    public void setCallback(Callback callback) {
    }

    /** Draws the placed stickers into the image and hands the result to the callback. */
    public void apply() {
    }
}
