/*
 * Holds the state shared by photo grid adapters: the selected photos, the directory list and the
 * index of the directory on show. toggleSelection sets selectedCount to the list size after every
 * change, so getSelectedCount stays in step only when changes go through it. Subclasses must set
 * directories before getCurrentPhotos is called.
 */
package com.welnonia.sky.whalecamera.display.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

public abstract  class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<Photo> selectedPhotos;
    protected List<PhotoDirectory> directories;
    public int selectedCount;
    protected int currentDirectoryIndex;

    static {
        fixHelper.fixfunc(new int[]{6705, 6706, 6707, 6708, 6709, 6710, 6711});
    }

    public SelectableAdapter() {
        selectedPhotos = new ArrayList<>();
    }

    /** Chooses the directory whose photos are shown. */
    public void setCurrentDirectoryIndex(int index) {
        currentDirectoryIndex = index;
    }

    public boolean isSelected(Photo photo) {
        return selectedPhotos.contains(photo);
    }

    public void toggleSelection(Photo photo) {
        // remove returns false when the photo is absent, and only then is it added. Matching uses
        // Photo.equals, so a photo is never added twice through this method.
        if (!selectedPhotos.remove(photo)) {
            selectedPhotos.add(photo);
        }
        selectedCount = selectedPhotos.size();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public List<Photo> getCurrentPhotos() {
        // The index is not checked here, so it must be within the directory list's range.
        return directories.get(currentDirectoryIndex).getPhotos();
    }

    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }
}
