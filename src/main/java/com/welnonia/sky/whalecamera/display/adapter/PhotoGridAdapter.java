/*
 * Binds the photos of the current directory into a RecyclerView grid, each cell showing a
 * downscaled thumbnail and a mask when the photo is selected. SelectableAdapter holds the
 * selection list, the directory list and the current directory index. Each bind attaches a
 * PhotoItemClickListener holding the cell's position, photo and selected flag at bind time. That
 * listener reads the stored select and paths listeners through access$4400 and access$4900. The
 * current directory index must point at an existing directory whenever the directory list is
 * non-empty.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.display.callback.PathsListener;
import com.welnonia.sky.whalecamera.display.callback.PhotoSelectListener;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片网格Adapter
 *
 */
public class PhotoGridAdapter extends SelectableAdapter {

    private Context context;
    private LayoutInflater inflater;
    private PhotoSelectListener selectListener;
    private PathsListener pathsListener;

    static {
        fixHelper.fixfunc(new int[]{6151, 6152, 6153, 6154, 6155, 6156, 6157, 6158, 6159});
    }

    static PhotoSelectListener access$4400(PhotoGridAdapter adapter) {
        return adapter.selectListener;
    }

    static PathsListener access$4900(PhotoGridAdapter adapter) {
        return adapter.pathsListener;
    }

    /**
     * The directory list is kept by reference, so later changes to it show up in the next
     * getItemCount and bind.
     */
    public PhotoGridAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.directories = directories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreatePhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    public PhotoViewHolder onCreatePhotoViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_photo_grid, viewGroup, false));
    }

    public void onBindPhotoViewHolder(PhotoViewHolder holder, int position) {
        Photo photo = (Photo) getCurrentPhotos().get(position);
        // This selected flag is a snapshot used by both the mask and the click listener, so a cell
        // must be rebound after a toggle for its listener to see the new state.
        boolean selected = isSelected(photo);
        holder.imageView.setImageBitmap(decodeSmall(photo.getPath()));
        holder.maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new PhotoItemClickListener(this, position, photo, selected));
    }

    @Override
    public int getItemCount() {
        // An empty directory list gives zero before getCurrentPhotos is reached, because that
        // method indexes into the directory list.
        return directories.size() == 0 ? 0 : getCurrentPhotos().size();
    }

    /** Decodes the image at path with its longer side cut down to about 200 pixels. */
    static Bitmap decodeSmall(String path) {
        // The first decode sets only outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The longer side is divided by 200, with a floor of 1. For 4000x3000 the result is 20,
        // which BitmapFactory rounds down to the power of two 16, giving about 250x187. A 300x150
        // image gets 1 and is decoded at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View maskView;

        static {
            fixHelper.fixfunc(new int[]{4078, 1});
        }

        /**
         * Finds the image and mask views once per inflated cell, so binding only sets their
         * content.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            maskView = itemView.findViewById(R.id.maskView);
        }

    }

    public void setOnPhotoSelectListener(PhotoSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Builds a new list on each call, holding paths in the order the photos were selected.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Object photo : getSelectedPhotos()) {
            paths.add(((Photo) photo).getPath());
        }
        return paths;
    }

    public void setOnPathsListener(PathsListener listener) {
        pathsListener = listener;
    }
}
