package com.welnonia.sky.whalecamera.display;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;
import com.welnonia.sky.whalecamera.utils.PhotoDirectoryHelper;

import java.util.List;

/**
 * Callback from PhotoDirectoryHelper that passes a list of photo directories to the activity.
 */
class GalleryDirectoryListener implements PhotoDirectoryHelper.DirectoryCallback {

    GalleryActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2445, 2446});
    }

    GalleryDirectoryListener(GalleryActivity activity) {

    }

    @Override
    public native void a(List<PhotoDirectory> directories);
}
