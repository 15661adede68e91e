package com.welnonia.sky.whalecamera.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.base.BaseActivity;

public class PhotoSelectorActivity extends BaseActivity {

    static {
        fixHelper.fixfunc(new int[]{5667, 5668, 5669});
    }

    public PhotoSelectorActivity() {
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Static, so it holds no implicit outer reference. The activity field is its only link to an
     * activity, and the constructor leaves it null.
     */
    private static class ResolveTask extends AsyncTask {
        PhotoSelectorActivity activity;
        private Uri sourceUri;

        static {
            fixHelper.fixfunc(new int[]{6686, 6687, 6688, 6689, 6690});
        }

        public ResolveTask(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        protected native Uri resolveUri(Void... params);

        /**
         * Runs on a worker thread; its return value reaches onPostExecute on the main thread.
         */
        @Override
        protected native Object doInBackground(Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void deliverUri(Uri uri);
    }

}
