/*
 * Groups the images that MediaStore lists under its external content Uri by the parent folder of
 * each file, and can do the work off the main thread. queryDirectories walks one cursor sorted
 * newest first and fills a LinkedHashMap keyed by folder path. A folder's place in the result, its
 * cover and its date therefore all come from its first row, which is its newest. loadDirectories
 * runs that query on AsyncTask's thread pool and posts the finished list through a main-looper
 * Handler, so the callback runs on the main thread.
 */
package com.welnonia.sky.whalecamera.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;

import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the photos of MediaStore grouped by folder. A folder's id is its path; folders come in the
 * order of their newest photo, and each folder's photos newest first.
 */
public class PhotoDirectoryHelper {

    /**
     * Receives the finished folder list; loadDirectories calls it once per load, on the main
     * thread.
     */
    public interface DirectoryCallback {

        void onDirectoriesLoaded(List<PhotoDirectory> directories);
    }

    /**
     * Loads on a worker thread and hands the folders to the callback on the main thread.
     */
    public static void loadDirectories(Context context, DirectoryCallback callback) {
        // The worker keeps only the application context, not the context passed in, which may be
        // an Activity.
        Context appContext = context.getApplicationContext();
        // The Handler is bound to the main looper here, so the post below lands on the main thread
        // whichever thread called loadDirectories.
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            List<PhotoDirectory> directories = queryDirectories(appContext);
            main.post(() -> callback.onDirectoriesLoaded(directories));
        });
    }

    public static List<PhotoDirectory> queryDirectories(Context context) {
        // A LinkedHashMap keeps folders in first-insertion order; with the cursor newest first,
        // that is the order of each folder's newest photo.
        Map<String, PhotoDirectory> directories = new LinkedHashMap<>();
        // Rows are sorted by DATE_ADDED descending, with _ID descending breaking ties. Photos
        // added in the same second still come out in a fixed order, the higher id first.
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI
                , new String[]{Media._ID, Media.DATA, Media.DATE_ADDED}, null, null
                , Media.DATE_ADDED + " DESC, " + Media._ID + " DESC");
        while (cursor.moveToNext()) {
            String path = cursor.getString(1);
            // For example, /sdcard/DCIM/Cam/a.jpg gives the folder id /sdcard/DCIM/Cam and the
            // name Cam.
            File folder = new File(path).getParentFile();
            PhotoDirectory directory = directories.get(folder.getPath());
            if (directory == null) {
                directory = new PhotoDirectory();
                directory.setId(folder.getPath());
                directory.setName(folder.getName());
                // The first row seen for a folder is its newest, so it sets the cover and the
                // folder's date.
                directory.setCoverPath(path);
                directory.setDateAdded(cursor.getLong(2));
                directories.put(folder.getPath(), directory);
            }
            // Every row is added, the first one included, so each folder's photos keep the
            // cursor's newest-first order. Columns 0, 1 and 2 are _ID, DATA and DATE_ADDED, as
            // projected above.
            directory.addPhoto(new Photo(cursor.getInt(0), path, cursor.getLong(2)));
        }
        cursor.close();
        // The map's values are copied in map order.
        return new ArrayList<>(directories.values());
    }
}
