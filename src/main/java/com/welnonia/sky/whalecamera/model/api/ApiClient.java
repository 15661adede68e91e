package com.welnonia.sky.whalecamera.model.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welnonia.sky.whale.camera.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the app's API: an HTTP GET of a named service under the base address that the
 * api_base_url setting gives.
 */
public class ApiClient {

    private static final int TIMEOUT_MILLIS = 5000;

    /**
     * Address of a service or of a file the API names (a path relative to the base address).
     */
    public static String url(Context context, String service) {
        return context.getString(R.string.api_base_url) + service;
    }

    /**
     * Asks the service on the calling thread (never the main one); a failure comes back in the
     * response's error.
     */
    public static BaseResponse execute(Context context, String service) {
        BaseResponse response = new BaseResponse();
        response.service = service;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url(context, service)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            response.code = connection.getResponseCode();
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            response.body = out.toString("UTF-8");
        } catch (Exception e) {
            response.error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Asks the service in the background and answers the callback on the main thread.
     */
    public static void get(final Context context, final String service, final ApiCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseResponse response = execute(context, service);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallback(response);
                    }
                });
            }
        }, "api-" + service).start();
    }
}
