package com.welnonia.sky.whalecamera.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.ali.fixHelper;

public class BitmapLoadTask extends AsyncTask {

    private Uri uri;
    private Context context;
    private int width;
    private int height;
    private LoadCallback callback;

    static {
        fixHelper.fixfunc(new int[]{6546, 6547, 6548, 6549, 6550});
    }

    public interface LoadCallback {


        void onLoadResult(LoadResult result);
    }


    /**
     * Either a success (bitmap and size set, error null) or a failure (error set, bitmap null,
     * size 0), so check error first.
     */
    public static final class LoadResult {
        public Uri uri;
        public Bitmap bitmap;
        public int width;
        public int height;
        public Exception error;

        static {
            fixHelper.fixfunc(new int[]{5818, 5819});
        }


        LoadResult(Uri uri, Bitmap bitmap, int width, int height) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }


        LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }
    }


    /**
     * width and height are not set here and start at 0.
     */
    public BitmapLoadTask(Context context, Uri uri, LoadCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }


    /**
     * Runs on a worker thread, and onPostExecute gets its return value on the main thread.
     */
    @Override
    protected native Object doInBackground(Object[] params);


    protected native LoadResult decode(Void... params);


    @Override
    protected native void onPostExecute(Object result);


    protected native void deliverResult(LoadResult result);
}
