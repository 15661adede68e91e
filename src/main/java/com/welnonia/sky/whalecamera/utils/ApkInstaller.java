package com.welnonia.sky.whalecamera.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

public class ApkInstaller {

    public static PackageInfo getApkInfo(Context context, String path) {
        return null;
    }

    public static void install(Context context, Uri uri) {
    }
}
