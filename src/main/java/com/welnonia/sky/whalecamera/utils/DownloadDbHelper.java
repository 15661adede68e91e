package com.welnonia.sky.whalecamera.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.welnonia.sky.whalecamera.model.DownInfo;

/**
 * The app's downloads through the system DownloadManager; the id of the last one is kept in the
 * app's preferences.
 */
public class DownloadDbHelper {

    private final Context context;

    private final DownloadManager downloadManager;

    private DownloadDbHelper(Context context) {
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadDbHelper getInstance(Context context) {
        return new DownloadDbHelper(context);
    }

    /** Status and local Uri of the download, or null when DownloadManager has no such id. */
    public DownInfo getDownInfo(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownInfo info = new DownInfo();
            info.id = id;
            info.status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            info.localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            return info;
        } finally {
            cursor.close();
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /** Downloads url into the app's external Download folder and remembers the id. */
    public long download(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        long id = downloadManager.enqueue(request);
        context.getSharedPreferences("download", Context.MODE_PRIVATE).edit().putLong("apk_id", id).apply();
        return id;
    }
}
