package com.welnonia.sky.whalecamera.display.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.List;

public abstract  class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<Photo> photos;
    protected List<PhotoDirectory> directories;
    public int selectedCount;

    static {
        fixHelper.fixfunc(new int[]{6705, 6706, 6707, 6708, 6709, 6710, 6711});
    }

    public SelectableAdapter() {
    }

    public native void a(int count);

    public native boolean a(Photo photo);

    public native void b(Photo photo);

    public native int b();

    public native List<Photo> c();

    public native List<Photo> d();
}
