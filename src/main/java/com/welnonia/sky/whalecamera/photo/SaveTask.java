/*
 * Writes a bitmap to a Uri in a chosen compression format and quality off the main thread, then
 * reports to a SaveCallback on the main thread. Callers fill a SaveOptions through its chained
 * setters, pass it with the callback to the constructor and call execute. doInBackground runs
 * save, and onPostExecute hands its outcome to deliverResult. An exception while opening the
 * stream or compressing comes back as an error result, not as a throw.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.ali.fixHelper;

import java.io.OutputStream;

public class SaveTask extends AsyncTask {

    SaveOptions options;
    SaveCallback callback;

    static {
        fixHelper.fixfunc(new int[]{6577, 6578, 6579, 6580, 6581});
    }


    /**
     * Holds the target Uri together with either the saved bitmap or the error; uri is set in both
     * cases, so a failure can be tied to its target.
     */
    public static final class SaveResult {
        public Uri uri;
        public Bitmap bitmap;
        public Exception error;

        static {
            fixHelper.fixfunc(new int[]{2590, 2591});
        }


        SaveResult(Uri uri, Bitmap bitmap) {
            this.uri = uri;
            this.bitmap = bitmap;
        }


        SaveResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }
    }


    public interface SaveCallback {


        void onSaveResult(SaveResult result);
    }


    /**
     * Settings that save reads: the context for its content resolver, the target uri, the bitmap,
     * the format and the quality. Each setter returns the same object so calls can chain.
     */
    public static class SaveOptions {
        private Context context;

        private Uri uri;
        private Bitmap bitmap;

        private Bitmap.CompressFormat format;
        /**
         * Bitmap.compress takes 0 to 100; this stays 0 unless setQuality is called.
         */
        private int quality;

        static {
            fixHelper.fixfunc(new int[]{1029, 1030, 1031, 1032, 1033});
        }


        public SaveOptions(Context context) {
            this.context = context;
        }

        /**
         * The static getters from here to access$6700 let save read the private settings.
         */
        static Context access$4400(SaveOptions options) {
            return options.context;
        }

        static Bitmap access$4900(SaveOptions options) {
            return options.bitmap;
        }

        static Uri access$5800(SaveOptions options) {
            return options.uri;
        }

        static Bitmap.CompressFormat access$6600(SaveOptions options) {
            return options.format;
        }

        static int access$6700(SaveOptions options) {
            return options.quality;
        }


        public SaveOptions setQuality(int quality) {
            this.quality = quality;
            return this;
        }


        public SaveOptions setFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }


        public SaveOptions setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }



        public SaveOptions setUri(Uri uri) {
            this.uri = uri;
            return this;
        }
    }




    /**
     * Create a save task
     *
     * @param options Save task options
     */
    public SaveTask(SaveOptions options, SaveCallback callback) {
        this.options = options;
        this.callback = callback;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return save();
    }


    /**
     * Compresses the options' bitmap into the options' uri.
     */
    protected SaveResult save(Void... params) {
        Uri uri = SaveOptions.access$5800(options);
        Bitmap bitmap = SaveOptions.access$4900(options);
        // Going through the content resolver accepts file and content Uris alike; an exception
        // from closing the stream is caught like any other and becomes an error result.
        try (OutputStream out = SaveOptions.access$4400(options).getContentResolver().openOutputStream(uri)) {
            bitmap.compress(SaveOptions.access$6600(options), SaveOptions.access$6700(options), out);
            return new SaveResult(uri, bitmap);
        } catch (Exception e) {
            return new SaveResult(uri, e);
        }
    }


    @Override
    protected void onPostExecute(Object result) {
        deliverResult((SaveResult) result);
    }


    /**
     * With no callback the result is dropped.
     */
    protected void deliverResult(SaveResult result) {
        if (callback != null) {
            callback.onSaveResult(result);
        }
    }
}
