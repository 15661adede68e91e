package com.welnonia.sky.whalecamera.model.api;

/**
 * Answer of one API call: the service asked, and either the body the server sent (with its HTTP
 * code) or the error that kept it from answering.
 */
public class BaseResponse {

    public String service;

    public int code;

    public String body;

    public Exception error;

    public boolean isSuccess() {
        return error == null && code == 200;
    }
}
