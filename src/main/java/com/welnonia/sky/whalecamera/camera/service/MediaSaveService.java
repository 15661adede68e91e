/*
 * Bound service that saves one captured JPEG at a time into the shared Pictures collection through
 * MediaStore. addImage refuses work while a save runs, starts a SaveTask and tells the
 * OnResultListener true. The task marks the save as running by setting lastTimestamp before its
 * background step, optionally runs the bytes through a GPUImage filter, inserts the MediaStore
 * row, writes the bytes and then the EXIF tags through the row's file path. Back on the main
 * thread it sets lastTimestamp to 0, tells the listener false and hands the new Uri, or null after
 * an IOException, to the OnSaveCompleteListener.
 */
package com.welnonia.sky.whalecamera.camera.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.exif.ExifInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class MediaSaveService extends Service {

    public interface OnResultListener {

        void onResult(boolean result);

    }

    public interface OnSaveCompleteListener {

        void onSaveComplete(Uri uri);
    }

    /**
     * A non-static inner Binder, so each instance belongs to one service. Returning
     * MediaSaveService from getService() only works for callers in the same process.
     */
    public class SaveBinder extends Binder {

        /**
         * Set in the constructor to the enclosing service.
         */
        MediaSaveService service;

        static {
            fixHelper.fixfunc(new int[]{2955, 2956});
        }

        public SaveBinder() {
            service = MediaSaveService.this;
        }

        public MediaSaveService getService() {
            return service;
        }
    }

    /**
     * Raw AsyncTask: doInBackground returns Object, and onPostExecute casts it back to Uri.
     */
    private class SaveTask extends AsyncTask {

        MediaSaveService service;

        private byte[] data;

        private String fileName;

        private long dateTaken;

        private int width;

        private int height;

        private int rotation;

        private GPUImageFilter filter;

        private Location location;

        private ContentResolver resolver;

        private OnSaveCompleteListener callback;

        private ExifInfo exifInfo;

        static {
            fixHelper.fixfunc(new int[]{3700, 3701, 3702, 3703, 3704, 3705});
        }

        public SaveTask(byte[] data, String fileName, long dateTaken,
                 Location location, int width, int height, int rotation, ExifInfo exifInfo,
                 GPUImageFilter filter, ContentResolver resolver, OnSaveCompleteListener callback) {
            service = MediaSaveService.this;
            this.data = data;
            this.fileName = fileName;
            this.dateTaken = dateTaken;
            this.location = location;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.exifInfo = exifInfo;
            this.filter = filter;
            this.resolver = resolver;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread that calls execute, before execute returns, so isSaving is
            // already true when addImage continues; a dateTaken of 0 would leave it false.
            MediaSaveService.access$4900(service, dateTaken);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on AsyncTask's background thread.
            return save();
        }

        @Override
        protected void onPostExecute(Object result) {
            // Back on the main thread; the result is null when save failed.
            deliverResult((Uri) result);
        }

        /** Saves the (filtered) JPEG to Pictures and MediaStore, then EXIF; its Uri, null on failure. */
        protected Uri save(Void... unused) {
            try {
                // Without a filter the camera bytes are written unchanged.
                byte[] jpeg = data;
                if (filter != null) {
                    GPUImage gpuImage = new GPUImage(service);
                    gpuImage.setFilter(filter);
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    // Filtering decodes the whole JPEG to a bitmap and re-encodes it at quality
                    // 95, so only filtered pictures are compressed a second time.
                    gpuImage.getBitmapWithFilterApplied(BitmapFactory.decodeByteArray(data, 0, data.length))
                            .compress(Bitmap.CompressFormat.JPEG, 95, buffer);
                    jpeg = buffer.toByteArray();
                }
                ContentValues values = new ContentValues();
                // Row values: the file name plus .jpg under Pictures; width and height are 0 when
                // the short addImage was used.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
                values.put(MediaStore.Images.Media.ORIENTATION, rotation);
                values.put(MediaStore.Images.Media.WIDTH, width);
                values.put(MediaStore.Images.Media.HEIGHT, height);
                // The insert creates the row, and the bytes go in through the Uri it returns.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream out = resolver.openOutputStream(uri);
                out.write(jpeg);
                out.close();
                // The DATA column gives a file path, which ExifInterface needs to rewrite the tags
                // once the stream is closed.
                Cursor file = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                file.moveToFirst();
                ExifInterface exif = new ExifInterface(file.getString(0));
                // Integer division picks the tag: 0 gives NORMAL, 90 ROTATE_90, 270 ROTATE_270,
                // and 135 also ROTATE_90; values of 360 or more fall past the four entries.
                exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                        String.valueOf(new int[]{ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90,
                                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270}
                                [exifInfo.orientation / 90]));
                // EXIF's colon-separated date layout; Locale.US keeps the digits ASCII whatever
                // the device locale.
                exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL,
                        new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date(exifInfo.dateTaken)));
                exif.saveAttributes();
                file.close();
                return uri;
            } catch (IOException e) {
                // Only IOException turns into a null Uri; other exceptions are not caught here.
                return null;
            }
        }

        protected void deliverResult(Uri uri) {
            // The running mark is cleared before the listener hears false, so an addImage made
            // from that callback is accepted.
            MediaSaveService.access$4900(service, 0);
            MediaSaveService.access$5800(service);
            // No null check, so addImage must be given a callback.
            callback.onSaveComplete(uri);
        }

    }

    /**
     * Created in onCreate and returned by every onBind.
     */
    private SaveBinder binder;

    /**
     * Time the running save was taken, 0 when none runs. Read and written by nested classes
     * through access$4400 and access$4900.
     */
    private long lastTimestamp;

    /**
     * At most one listener; setting another replaces it, and onDestroy clears it.
     */
    private OnResultListener listener;

    static {
        fixHelper.fixfunc(new int[]{5102, 5103, 5104, 5105, 5106, 5107, 5108, 5109, 5110, 5111, 5112});
    }

    public MediaSaveService() {

    }

    static long access$4400(MediaSaveService service) {
        return service.lastTimestamp;
    }

    /**
     * Sets lastTimestamp and returns the value set; SaveTask passes dateTaken at the start and 0
     * at the end.
     */
    static long access$4900(MediaSaveService service, long timestamp) {
        service.lastTimestamp = timestamp;
        return timestamp;
    }

    static void access$5800(MediaSaveService service) {
        service.notifySaveFinished();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new SaveBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so no start or end report goes out after the service is destroyed, even from a
        // task still running.
        listener = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after it is killed; the intent is
        // not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Whether a save is running; no other one starts meanwhile. */
    public boolean isSaving() {
        return lastTimestamp != 0;
    }

    /** The listener hears true when a save starts and false when it ends. */
    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    private void notifySaveStarted() {
        if (listener != null) {
            listener.onResult(true);
        }
    }

    private void notifySaveFinished() {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public void addImage(byte[] data, String fileName, int rotation,
                         ExifInfo exifInfo, GPUImageFilter filter, OnSaveCompleteListener callback, ContentResolver resolver) {
        // Uses the current time as dateTaken, no location, and 0 for width and height.
        addImage(data, fileName, System.currentTimeMillis(), null, 0, 0, rotation, exifInfo, filter, callback, resolver);
    }

    public void addImage(byte[] data, String fileName, long dateTaken,
                         Location location, int width, int height, int rotation,
                         ExifInfo exifInfo, GPUImageFilter filter, OnSaveCompleteListener callback,
                         ContentResolver resolver) {
        // A call made while another save runs is dropped without telling the caller.
        if (isSaving()) {
            return;
        }
        new SaveTask(data, fileName, dateTaken, location, width, height, rotation, exifInfo, filter, resolver, callback)
                .execute();
        // Reported after execute, so the listener hears true once the task is already marked as
        // running.
        notifySaveStarted();
    }

}
