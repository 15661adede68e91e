package com.welnonia.sky.whalecamera.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerGroup {

    @SerializedName("keyIcon")
    private String keyIcon;

    /**
     * Filled from the JSON key "data", not "items".
     */
    @SerializedName("data")
    private List<StickerItem> items;

    static {
        fixHelper.fixfunc(new int[]{6374, 6375, 6376, 6377, 6378});
    }

    public StickerGroup() {
    }

    public native void setKeyIcon(String keyIcon);

    public native String getKeyIcon();

    public native void setItems(List<StickerItem> items);

    public native List<StickerItem> getItems();

    public interface GroupsCallback {
        void onGroupsLoaded(List<StickerGroup> groups);
    }

    public static void loadGroups(FragmentActivity activity, GroupsCallback callback) {
        LoaderManager lm = activity.getSupportLoaderManager();
        // Uses loader id 0. If this activity already has loader 0, that loader is reused and only
        // the callbacks are replaced, so a second call does not start a fresh load.
        lm.initLoader(0, null, new GroupsLoaderCallback(activity, callback));
    }

    /**
     * Holds the context and callback strongly for as long as the LoaderManager keeps it.
     */
    static class GroupsLoaderCallback implements LoaderManager.LoaderCallbacks {
        Context context;
        GroupsCallback callback;

        static {
            fixHelper.fixfunc(new int[]{3373, 3374, 3375, 3376, 3377});
        }

        public GroupsLoaderCallback(Context context, GroupsCallback callback) {
            super();
            this.context = context;
            this.callback = callback;
        }

        public native void deliverGroups(Loader<List<StickerGroup>> loader, List<StickerGroup> groups);

        @Override
        public native Loader<List<StickerGroup>> onCreateLoader(int i, Bundle bundle);

        @Override
        public native void onLoadFinished(Loader listLoader, Object groups);

        @Override
        public native void onLoaderReset(Loader listLoader);
    }

    static class StickerLoader extends AsyncTaskLoader {
        private boolean loadStarted;

        static {
            fixHelper.fixfunc(new int[]{3470, 3471, 3472, 3473, 3474, 3475});
        }

        public StickerLoader(Context context) {
            super(context);
        }

        /**
         * Package-visible forwarder so code elsewhere in this package can call the private
         * saveToCache.
         */
        static void access$4400(StickerLoader loader, String service, String response) {
            loader.saveToCache(service, response);
        }

        private native void saveToCache(String service, String response);

        public native List<StickerGroup> fetchGroups();

        public native void refresh();

        /**
         * Runs on a worker thread, while onStartLoading runs on the main thread.
         */
        @Override
        public native Object loadInBackground();

        @Override
        protected native void onStartLoading();
    }
}
