package com.welnonia.sky.whalecamera.display;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.base.BaseActivity;
import com.welnonia.sky.whalecamera.display.adapter.PhotoPagerAdapter;
import com.welnonia.sky.whalecamera.display.widget.PhotoViewPager;
import com.welnonia.sky.whalecamera.model.entity.Photo;

import java.util.List;

public class GalleryActivity extends BaseActivity {

    /**
     * Read by nested classes through access$6600.
     */
    private boolean editing;

    private List<Photo> photos;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Read and set by nested classes via access$4400 and access$4900; the setter returns the index
     * it stored.
     */
    private int currentIndex;

    private String filePath;

    /**
     * Bound views stay package-visible so the ButterKnife binder can set them.
     */
    @BindView(R.id.photoViewPager)
    PhotoViewPager photoViewPager;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.homeButton)
    ImageButton homeButton;

    @BindView(R.id.shareButton)
    ImageButton shareButton;

    @BindView(R.id.editButton)
    ImageButton editButton;

    @BindView(R.id.deleteButton)
    ImageButton deleteButton;

    @BindView(R.id.buttonLayer)
    LinearLayout buttonLayer;

    @BindView(R.id.no_item)
    TextView noItemView;

    private Uri outputUri;

    static {
        fixHelper.fixfunc(new int[]{1202, 1203, 1204, 1205, 1206, 1207, 1208, 1209, 1210, 1211, 1212});
    }

    static int access$4400(GalleryActivity activity) {
        return activity.currentIndex;
    }

    static int access$4900(GalleryActivity activity, int index) {
        activity.currentIndex = index;
        return index;
    }

    /**
     * Returns the list field itself, not a copy, so a caller's changes show up in this activity.
     */
    static List access$5800(GalleryActivity activity) {
        return activity.photos;
    }

    static boolean access$6600(GalleryActivity activity) {
        return activity.editing;
    }

    static void access$6700(GalleryActivity activity) {
        activity.c();
    }

    static PhotoPagerAdapter access$6800(GalleryActivity activity) {
        return activity.pagerAdapter;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void b();

    private native int a(String filePath);

    private native Photo d();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void c();

    private native int a(int rawIndex);

    /**
     * One handler for five buttons; the view id decides the action.
     */
    @OnClick({R.id.backButton, R.id.homeButton, R.id.shareButton
            , R.id.editButton, R.id.deleteButton})
    public native void onClick(View source);

    public native void a();

    private native void e();

}
