package com.welnonia.sky.whalecamera.display.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.display.callback.PathsListener;
import com.welnonia.sky.whalecamera.display.callback.PhotoSelectListener;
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

    public PhotoGridAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.directories = directories;
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native PhotoViewHolder a(ViewGroup viewGroup, int viewType);

    public native void a(PhotoViewHolder holder, int position);

    @Override
    public native int getItemCount();

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View maskView;

        static {
            fixHelper.fixfunc(new int[]{4078, 1});
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

    }

    public native void a(PhotoSelectListener listener);

    public native ArrayList<String> a();

    public native void a(PathsListener listener);
}
