package com.welnonia.sky.whalecamera.model.api;

/**
 * Receives the answer of an API call; ApiClient.get answers it on the main thread.
 */
public interface ApiCallback {

    void onCallback(BaseResponse response);
}
