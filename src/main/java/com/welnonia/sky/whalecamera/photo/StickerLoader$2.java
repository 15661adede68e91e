package com.welnonia.sky.whalecamera.photo;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.api.ApiCallback;
import com.welnonia.sky.whalecamera.model.api.BaseResponse;

/**
 * API response handler tied to one StickerLoader, which it keeps strongly in loader.
 */
class StickerLoader$2 implements ApiCallback {
    StickerGroup.StickerLoader loader;

    static {
        fixHelper.fixfunc(new int[]{6700, 6701});
    }

    StickerLoader$2(StickerGroup.StickerLoader loader) {
        this.loader = loader;
    }

    /**
     * Caches a successful answer under its service.
     */
    @Override
    public void onCallback(BaseResponse response) {
        if (response.isSuccess()) {
            StickerGroup.StickerLoader.access$4400(loader, response.service, response.body);
        }
    }
}
