/*
 * One sticker in a group, read by Gson from a "resource" string and an "icon" string; the
 * constructor sets only resource, so icon stays null unless it is parsed from JSON.
 */
package com.welnonia.sky.whalecamera.photo;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class StickerItem {
    @SerializedName("resource")
    private String resource;
    @SerializedName("icon")
    private String icon;

    static {
        fixHelper.fixfunc(new int[]{6353, 6354, 6355, 6356});
    }

    public StickerItem(String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "StickerItem{resource=" + resource + ", icon=" + icon + "}";
    }
}
