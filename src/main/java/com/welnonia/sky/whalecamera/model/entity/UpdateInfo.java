package com.welnonia.sky.whalecamera.model.entity;

/**
 * The latest version of the app as the API's update service tells it.
 */
public class UpdateInfo {

    private int versionCode;

    private String versionName;

    private String description;

    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
