package com.welnonia.sky.whalecamera.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.model.LinkNode;
import com.welnonia.sky.whalecamera.photo.widget.AdjustImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.CropImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.FilterImageLayout;
import com.welnonia.sky.whalecamera.photo.widget.StickerImageLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Photo editor screen that implements the click, load and save callbacks itself, so it can be
 * passed directly as the callback to BitmapLoadTask and SaveTask.
 */
public class PhotoEdit02Activity extends BaseActivity implements View.OnClickListener, BitmapLoadTask.LoadCallback, SaveTask.SaveCallback {

    private LinearLayout toolbar;

    private ImageButton filterButton;
    private ImageButton cropButton;
    private ImageButton adjustButton;
    private ImageButton stickerButton;

    private ImageButton undoButton;
    private RelativeLayout mainPanel;
    private ImageView previewImage;
    private ImageView overlayImage;
    private Button saveButton;
    private Button shareButton;

    private CropImageLayout cropLayout;

    private RelativeLayout adjustPanel;
    private AdjustImageLayout adjustLayout;

    private FilterImageLayout filterLayout;

    private StickerImageLayout stickerLayout;

    private Button backButton;
    private Button doneButton;

    private LinkNode<Uri> historyNode;

    /**
     * editedBitmap is also written from outside this class through access$4400.
     */
    private Bitmap editedBitmap;
    private Bitmap originalBitmap;

    /**
     * Weak references do not keep the tasks alive, so get() may return null once a task has been
     * collected.
     */
    private WeakReference<BitmapLoadTask> loadTaskRef;
    private WeakReference<SaveTask> saveTaskRef;
    /**
     * AtomicBoolean, so the flag can be read and set atomically from any thread; it is also handed
     * out through access$6800.
     */
    private AtomicBoolean savingFlag;

    // Method bodies are registered at runtime by the hot-fix library
    static {
        // Runs once at class initialization, before any native method of this class can be
        // invoked.
        fixHelper.fixfunc(new int[]{1074, 1075, 1076, 1077, 1078, 1079, 1080, 1081, 1082, 1083, 1084, 1085, 1086, 1087,
                1088, 1089, 1090, 1091});
    }

    public PhotoEdit02Activity() {
    }

    /**
     * Sets editedBitmap and returns the same bitmap, so a caller can assign it and use it in one
     * expression.
     */
    static Bitmap access$4400(PhotoEdit02Activity activity, Bitmap bitmap) {
        activity.editedBitmap = bitmap;
        return bitmap;
    }

    /**
     * Package-visible accessors like this one let other classes in this package reach private
     * members.
     */
    static CropImageLayout access$4900(PhotoEdit02Activity activity) {
        return activity.cropLayout;
    }

    static RelativeLayout access$5800(PhotoEdit02Activity activity) {
        return activity.adjustPanel;
    }

    /**
     * Forwards to the private showBitmap.
     */
    static void access$6600(PhotoEdit02Activity activity, Bitmap bitmap) {
        activity.showBitmap(bitmap);
    }

    static ImageView access$6700(PhotoEdit02Activity activity) {
        return activity.overlayImage;
    }

    static AtomicBoolean access$6800(PhotoEdit02Activity activity) {
        return activity.savingFlag;
    }

    static AdjustImageLayout access$6900(PhotoEdit02Activity activity) {
        return activity.adjustLayout;
    }

    static FilterImageLayout access$7000(PhotoEdit02Activity activity) {
        return activity.filterLayout;
    }

    static StickerImageLayout access$7100(PhotoEdit02Activity activity) {
        return activity.stickerLayout;
    }

    static ImageView access$7200(PhotoEdit02Activity activity) {
        return activity.previewImage;
    }

    private native Uri pathToUri(String filepath);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initViews();

    private native void setupListeners();

    private native void switchMode();

    private native void undo();

    private native void resetPreviewImage();

    @Override
    public native void onLoadResult(BitmapLoadTask.LoadResult result);

    public native void displayImage(Uri uri);

    private native boolean isEdited();

    private native void showBitmap(Bitmap bitmap);

    public native boolean copyFile(File from, File to);

    @Override
    public native void onSaveResult(SaveTask.SaveResult result);

    public native boolean exportImage(Uri uri, File file);

    private native void scanFile(File file);

    @Override
    public native void onBackPressed();

    @Override
    public native void onClick(View v);


    /**
     * Holds a strong reference to the activity in a package-visible field. The constructor leaves
     * that field null, so whoever creates the node has to set it.
     */
    static class EditNode extends LinkNode<Uri> {
        PhotoEdit02Activity activity;

        static {
            fixHelper.fixfunc(new int[]{5756, 5757, 5758, 5759, 5760, 5761});
        }

        EditNode() {
        }

        @Override
        public native LinkNode generateLinkNode();

        public native EditNode duplicate();

        public native void attach(EditNode node);

        @Override
        public native void deleteChildNode(LinkNode<Uri> node);

        @Override
        public native void deleteParentNode(LinkNode<Uri> node);
    }

}
