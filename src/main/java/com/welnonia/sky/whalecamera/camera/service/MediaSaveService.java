package com.welnonia.sky.whalecamera.camera.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.exif.ExifInfo;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Service that returns a SaveBinder from onBind; saving work runs in SaveTask, an AsyncTask.
 */
public class MediaSaveService extends Service {

    public interface OnResultListener {

        void onResult(boolean result);

    }

    public interface OnSaveCompleteListener {

        void onSaveComplete(Uri uri);
    }

    /**
     * A non-static inner Binder, so each instance belongs to one service. Returning
     * MediaSaveService from a() only works for callers in the same process.
     */
    public class SaveBinder extends Binder {

        MediaSaveService service;

        static {
            fixHelper.fixfunc(new int[]{2955, 2956});
        }

        public SaveBinder() {

        }

        public native MediaSaveService a();
    }

    /**
     * Raw AsyncTask, so doInBackground takes and returns Object. Being non-static, a running task
     * holds its service alive until it ends.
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

        private ExifInfo exifWriter;

        static {
            fixHelper.fixfunc(new int[]{3700, 3701, 3702, 3703, 3704, 3705});
        }

        /**
         * Eleven arguments in this order. Width, height and rotation are adjacent ints, so
         * swapping two of them still compiles.
         */
        public SaveTask(byte[] data, String fileName, long dateTaken,
                 Location location, int width, int height, int rotation, ExifInfo exifWriter,
                 GPUImageFilter filter, ContentResolver resolver, OnSaveCompleteListener callback) {

        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        protected native Uri a(Void... unused);

        protected native void a(Uri uri);

    }

    private SaveBinder binder;

    /**
     * Read and written by nested classes through access$4400 and access$4900.
     */
    private long lastTimestamp;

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
     * Returns the stored value so the assignment can be used as an expression.
     */
    static long access$4900(MediaSaveService service, long timestamp) {
        service.lastTimestamp = timestamp;
        return timestamp;
    }

    static void access$5800(MediaSaveService service) {
        service.c();
    }

    @Override
    public native void onCreate();

    @Override
    public native void onDestroy();

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public native IBinder onBind(Intent intent);

    public native boolean a();

    public native void a(OnResultListener listener);

    private native void b();

    private native void c();

    /**
     * Shorter overload that takes no dateTaken, location, width or height.
     */
    public native void a(byte[] data, String fileName, int rotation,
                         ExifInfo exifInfo, GPUImageFilter filter, OnSaveCompleteListener callback, ContentResolver resolver);

    /**
     * Callback and resolver come in the opposite order to SaveTask's constructor. Their types
     * differ, so a mix-up fails to compile.
     */
    public native void a(byte[] data, String fileName, long dateTaken,
                         Location location, int width, int height, int rotation,
                         ExifInfo exifInfo, GPUImageFilter filter, OnSaveCompleteListener callback,
                         ContentResolver resolver);

}
