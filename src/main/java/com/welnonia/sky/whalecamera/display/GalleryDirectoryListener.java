/*
 * Receives the folders PhotoDirectoryHelper loaded for GalleryActivity, puts the chosen folder's
 * photos into the activity's shared list, then has the activity show them.
 */
package com.welnonia.sky.whalecamera.display;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.Photo;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;
import com.welnonia.sky.whalecamera.utils.PhotoDirectoryHelper;

import java.io.File;
import java.util.List;

class GalleryDirectoryListener implements PhotoDirectoryHelper.DirectoryCallback {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2445, 2446});
    }

    GalleryDirectoryListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectoriesLoaded(List<PhotoDirectory> directories) {
        // The folder that holds the wanted photo, else the one with the newest photos.
        String path = GalleryActivity.access$6900(activity);
        // Parent directory of the wanted file, compared with each folder's id; null when no path
        // was given.
        String folder = path == null ? null : new File(path).getParent();
        PhotoDirectory shown = directories.isEmpty() ? null : directories.get(0);
        for (PhotoDirectory directory : directories) {
            // No break, so with several matches the last one wins; with none the first folder
            // stays.
            if (directory.getId().equals(folder)) {
                shown = directory;
            }
        }
        List<Photo> photos = GalleryActivity.access$5800(activity);
        // Cleared and refilled in place because the pager adapter holds this same list; no folders
        // leaves it empty.
        photos.clear();
        if (shown != null) {
            photos.addAll(shown.getPhotos());
        }
        GalleryActivity.access$6700(activity);
    }
}
