package com.welnonia.sky.whalecamera.display.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

public abstract  class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<Photo> photos;
    protected List<PhotoDirectory> directories;
    public int selectedCount;
    protected int currentDirectoryIndex;

    static {
        fixHelper.fixfunc(new int[]{6705, 6706, 6707, 6708, 6709, 6710, 6711});
    }

    public SelectableAdapter() {
        photos = new ArrayList<>();
    }

    /** Chooses the directory whose photos are shown. */
    public void a(int count) {
        currentDirectoryIndex = count;
    }

    public boolean a(Photo photo) {
        return photos.contains(photo);
    }

    public void b(Photo photo) {
        if (!photos.remove(photo)) {
            photos.add(photo);
        }
        selectedCount = photos.size();
    }

    public int b() {
        return selectedCount;
    }

    public List<Photo> c() {
        return directories.get(currentDirectoryIndex).getPhotos();
    }

    public List<Photo> d() {
        return photos;
    }
}
