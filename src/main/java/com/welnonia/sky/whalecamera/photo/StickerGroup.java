/*
 * Model of one sticker group, which Gson fills from JSON with a "keyIcon" string and a "data" list
 * of items, together with the code that loads the group list. loadGroups starts or reuses loader 0
 * in the activity's LoaderManager, and GroupsLoaderCallback creates a StickerLoader for it. On a
 * background thread the loader asks the API, caches a successful answer in shared preferences and
 * parses the list from that cache. The finished list reaches the GroupsCallback on the main
 * thread.
 */
package com.welnonia.sky.whalecamera.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.welnonia.sky.whalecamera.model.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class StickerGroup {

    @SerializedName("keyIcon")
    private String keyIcon;

    @SerializedName("data")
    private List<StickerItem> items;

    static {
        fixHelper.fixfunc(new int[]{6374, 6375, 6376, 6377, 6378});
    }

    public StickerGroup() {
    }

    public void setKeyIcon(String keyIcon) {
        this.keyIcon = keyIcon;
    }

    public String getKeyIcon() {
        return keyIcon;
    }

    public void setItems(List<StickerItem> items) {
        this.items = items;
    }

    public List<StickerItem> getItems() {
        return items;
    }

    public interface GroupsCallback {
        void onGroupsLoaded(List<StickerGroup> groups);
    }

    public static void loadGroups(FragmentActivity activity, GroupsCallback callback) {
        LoaderManager lm = activity.getSupportLoaderManager();
        // The loader id is fixed at 0, so a later call while the loader exists reuses it and its
        // data instead of building a new loader.
        lm.initLoader(0, null, new GroupsLoaderCallback(activity, callback));
    }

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

        public void deliverGroups(Loader<List<StickerGroup>> loader, List<StickerGroup> groups) {
            // Forwards the parsed list unchanged.
            callback.onGroupsLoaded(groups);
        }

        @Override
        public Loader<List<StickerGroup>> onCreateLoader(int i, Bundle bundle) {
            // The id and bundle are ignored; every loader made here is a StickerLoader for this
            // context.
            return new StickerLoader(context);
        }

        @Override
        public void onLoadFinished(Loader listLoader, Object groups) {
            deliverGroups(listLoader, (List<StickerGroup>) groups);
        }

        /**
         * Nothing to release: the groups are handed on and no reference to them is kept here.
         */
        @Override
        public void onLoaderReset(Loader listLoader) {
        }
    }

    static class StickerLoader extends AsyncTaskLoader {
        /** The API service that answers the group list. */
        static final String SERVICE = "stickers";

        /**
         * Records that a load has run; after that, onStartLoading reloads only when the content
         * has changed.
         */
        private boolean loadStarted;

        static {
            fixHelper.fixfunc(new int[]{3470, 3471, 3472, 3473, 3474, 3475});
        }

        public StickerLoader(Context context) {
            super(context);
        }

        static void access$4400(StickerLoader loader, String service, String response) {
            loader.saveToCache(service, response);
        }

        /**
         * Stores the raw JSON text under the service name; apply writes it to disk asynchronously.
         */
        private void saveToCache(String service, String response) {
            getContext().getSharedPreferences("sticker_cache", Context.MODE_PRIVATE).edit()
                    .putString(service, response).apply();
        }

        /**
         * Asks the API; a successful answer is cached by StickerLoader$2. The list comes from the
         * cache, so the last cached answer serves when the API can't be reached.
         */
        public List<StickerGroup> fetchGroups() {
            // The answer is cached under response.service, while the read below uses SERVICE, so
            // the lookup finds it only when the two names match.
            new StickerLoader$2(this).onCallback(ApiClient.execute(getContext(), SERVICE));
            String json = getContext().getSharedPreferences("sticker_cache", Context.MODE_PRIVATE)
                    .getString(SERVICE, null);
            // With nothing cached and no successful answer, the result is an empty list.
            if (json == null) {
                return new ArrayList<>();
            }
            // The TypeToken subclass supplies List<StickerGroup> as the target type, which a plain
            // class literal cannot express.
            return new Gson().fromJson(json, new StickerLoader$1(this).getType());
        }

        public void refresh() {
            // Marks the content changed: a started loader reloads at once, a stopped one on its
            // next start.
            onContentChanged();
        }

        @Override
        public Object loadInBackground() {
            return fetchGroups();
        }

        @Override
        protected void onStartLoading() {
            // Loads on the first start and afterwards only after refresh; otherwise the earlier
            // result stands.
            if (!loadStarted || takeContentChanged()) {
                loadStarted = true;
                forceLoad();
            }
        }
    }
}
