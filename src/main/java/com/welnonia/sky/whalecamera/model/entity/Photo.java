package com.welnonia.sky.whalecamera.model.entity;

/**
 * One photo of the media store: its row id, file path and the time it was added.
 */
public class Photo {

    private int id;

    private String path;

    private long dateAdded;

    public Photo(int id, String path, long dateAdded) {
        this.id = id;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }
}
