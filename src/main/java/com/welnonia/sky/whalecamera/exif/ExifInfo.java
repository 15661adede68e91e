package com.welnonia.sky.whalecamera.exif;

/**
 * What a saved photo's EXIF gets: its rotation and the time it was taken.
 */
public class ExifInfo {

    /** Degrees clockwise that turn the picture upright: 0, 90, 180 or 270. */
    public final int orientation;

    public final long dateTaken;

    public ExifInfo(int orientation, long dateTaken) {
        this.orientation = orientation;
        this.dateTaken = dateTaken;
    }
}
