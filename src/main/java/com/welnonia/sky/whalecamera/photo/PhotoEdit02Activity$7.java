/*
 * Receives the sticker groups from StickerGroup.loadGroups and hands them to the activity's
 * sticker layout; the editor creates one each time the sticker tool opens.
 */
package com.welnonia.sky.whalecamera.photo;

import com.ali.fixHelper;

import java.util.List;

class PhotoEdit02Activity$7 implements StickerGroup.GroupsCallback {
    PhotoEdit02Activity activity;

    static {
        fixHelper.fixfunc(new int[]{4037, 4038});
    }

    PhotoEdit02Activity$7(PhotoEdit02Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupsLoaded(List<StickerGroup> groups) {
        PhotoEdit02Activity.access$7100(activity).setGroups(groups);
    }
}
