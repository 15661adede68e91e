/*
 * Holds one photo folder's id, name, cover path, date and photo list, filled in through the
 * setters and addPhoto.
 */
package com.welnonia.sky.whalecamera.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (media store bucket) of photos: its id, name, cover and photos, newest first.
 */
public class PhotoDirectory {

    private String id;

    private String name;

    private String coverPath;

    private long dateAdded;

    private List<Photo> photos = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this folder.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Appends in call order; nothing here sorts the list or drops a photo added twice.
     */
    public void addPhoto(Photo photo) {
        photos.add(photo);
    }
}
