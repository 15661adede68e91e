package com.welnonia.sky.whalecamera.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Reads a downloaded APK and hands it to the system installer.
 */
public class ApkInstaller {

    /** The package info of the APK at path, or null when the file is no APK. */
    public static PackageInfo getApkInfo(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path, 0);
    }

    /** The installer reads the file through the app's FileProvider: file Uris are refused. */
    public static void install(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".apk",
                new File(uri.getPath())), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
