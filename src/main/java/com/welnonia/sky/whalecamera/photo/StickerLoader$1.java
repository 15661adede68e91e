/*
 * Gives Gson the type List<StickerGroup>: TypeToken reads it from this class's generic superclass,
 * and fetchGroups parses the cached JSON with it.
 */
package com.welnonia.sky.whalecamera.photo;

import com.ali.fixHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StickerLoader$1 extends TypeToken<List<StickerGroup>> {
    StickerGroup.StickerLoader loader;

    static {
        fixHelper.fixfunc(new int[]{6691, 1});
    }

    StickerLoader$1(StickerGroup.StickerLoader loader) {
        this.loader = loader;
    }
}
