package com.welnonia.sky.whalecamera.display.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.display.callback.ViewTapListener;
import com.welnonia.sky.whalecamera.model.entity.Photo;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片Pager显示Adapter
 */
public final class PhotoPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {

    private List<Photo> photos;
    private Context context;
    private ViewTapListener viewTapListener;
    private PhotoViewAttacher attacher;

    static {
        fixHelper.fixfunc(new int[]{3285, 3286, 3287, 3288, 3289, 3290, 3291, 3292});
    }

    public PhotoPagerAdapter(Context context, List<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    public native void a(ViewTapListener listener);

    @Override
    public native Object instantiateItem(ViewGroup container, int position);

    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);

    @Override
    public native boolean isViewFromObject(View view, Object object);


    @Override
    public native int getCount();

    @Override
    public native int getItemPosition(Object object);

    @Override
    public native void onViewTap(View view, float x, float y);


    static class ViewHolder {
        @BindView(R.id.photoView) PhotoView photoView;

        static {
            fixHelper.fixfunc(new int[]{4951, 1});
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
