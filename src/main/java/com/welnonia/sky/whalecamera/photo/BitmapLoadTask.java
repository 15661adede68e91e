/*
 * Loads one image from a Uri off the main thread at a size fitted to the screen, then hands the
 * outcome to a LoadCallback on the main thread. doInBackground runs decode, which reads the stream
 * twice through read: first for the bounds only, then for the pixels at the sample size ImageUtils
 * picks. Any failure is caught and turned into a LoadResult that carries the error, so the
 * callback gets a result object instead of an exception.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.camera.config.ImageUtils;

import java.io.IOException;
import java.io.InputStream;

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


        /**
         * Called from onPostExecute, so it runs on the main thread.
         */
        void onLoadResult(LoadResult result);
    }


    /**
     * Holds either a decoded bitmap with the image's size or the error that stopped decoding,
     * depending on which constructor built it; the caller checks error first.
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


    public BitmapLoadTask(Context context, Uri uri, LoadCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return decode();
    }


    /**
     * Decodes the image at uri, subsampled by powers of two while it still fills the screen on one
     * side; width and height of the result are the image's own size.
     */
    protected LoadResult decode(Void... params) {
        // The screen size is the target the sample size is chosen against; it is read again on
        // every run.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass decodes only the header: outWidth and outHeight are filled and no pixel
            // memory is allocated.
            options.inJustDecodeBounds = true;
            read(options);
            int w = options.outWidth, h = options.outHeight;
            // Must be cleared for the second pass, or decodeStream would again return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = ImageUtils.sampleSize(w, h, width, height);
            Bitmap bitmap = read(options);
            // A null bitmap means the data could not be decoded; throwing here routes it through
            // the catch below as an error result.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return new LoadResult(uri, bitmap, w, h);
        } catch (Exception e) {
            return new LoadResult(uri, e);
        }
    }

    private Bitmap read(BitmapFactory.Options options) throws IOException {
        // Opens a fresh stream on each call, because the bounds pass has already consumed the
        // previous one; try-with-resources closes it even when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }


    @Override
    protected void onPostExecute(Object result) {
        deliverResult((LoadResult) result);
    }


    /**
     * With no callback the result is dropped.
     */
    protected void deliverResult(LoadResult result) {
        if (callback != null) {
            callback.onLoadResult(result);
        }
    }
}
