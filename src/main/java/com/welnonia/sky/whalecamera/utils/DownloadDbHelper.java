package com.welnonia.sky.whalecamera.utils;

import android.app.DownloadManager;
import android.content.Context;

import com.welnonia.sky.whalecamera.model.DownInfo;

public class DownloadDbHelper {

    public static DownloadDbHelper getInstance(Context context) {
        return null;
    }

    public DownInfo getDownInfo(long id) {
        return null;
    }

    public DownloadManager getDownloadManager() {
        return null;
    }
}
