/*
 * Supplies ViewPager pages, one per photo in the list, each a PhotoView showing a bitmap decoded
 * at a size chosen from the screen dimensions. Taps on the view and taps on the photo both end in
 * onViewTap, which forwards them to the ViewTapListener set through setOnViewTapListener. That
 * listener needs to be set before the user can tap. Each page object is the inflated view itself,
 * so isViewFromObject compares by identity and destroyItem removes the object directly.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.config.ImageUtils;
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
    /**
     * Holds only the attacher of the most recently created page; each instantiateItem overwrites
     * it.
     */
    private PhotoViewAttacher attacher;

    static {
        fixHelper.fixfunc(new int[]{3285, 3286, 3287, 3288, 3289, 3290, 3291, 3292});
    }

    public PhotoPagerAdapter(Context context, List<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnViewTapListener(ViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_pager, container, false);
        ViewHolder holder = new ViewHolder(view);
        String path = photos.get(position).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: it fills outWidth and outHeight without loading pixels.
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // ImageUtils.sampleSize derives the sample size from the image's bounds and the screen's
        // pixel size.
        options.inSampleSize = ImageUtils.sampleSize(options.outWidth, options.outHeight,
                metrics.widthPixels, metrics.heightPixels);
        options.inJustDecodeBounds = false;
        holder.photoView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        // The attacher is taken from the PhotoView so both tap listeners can be set. View taps
        // come straight to this adapter, and photo taps go through PhotoPagerTapListener, which
        // calls onViewTap too.
        attacher = (PhotoViewAttacher) holder.photoView.getIPhotoViewImplementation();
        attacher.setOnViewTapListener(this);
        attacher.setOnPhotoTapListener(new PhotoPagerTapListener(this));
        // ViewPager expects instantiateItem to add the page to the container itself before
        // returning its key object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public int getCount() {
        return photos.size();
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a removed photo leaves the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Called without a null check, so a tap before setOnViewTapListener has run fails here.
        viewTapListener.onViewTap(view, x, y);
    }


    static class ViewHolder {
        @BindView(R.id.photoView) PhotoView photoView;

        static {
            fixHelper.fixfunc(new int[]{4951, 1});
        }

        ViewHolder(View view) {
            // Fills the annotated photoView field from the inflated page view.
            ButterKnife.bind(this, view);
        }
    }
}
