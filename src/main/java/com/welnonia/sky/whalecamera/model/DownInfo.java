package com.welnonia.sky.whalecamera.model;

/**
 * What DownloadManager knows of one download: its id, status (DownloadManager.STATUS_*) and the
 * local Uri of the file.
 */
public class DownInfo {

    public long id;

    public int status;

    public String localUri;
}
