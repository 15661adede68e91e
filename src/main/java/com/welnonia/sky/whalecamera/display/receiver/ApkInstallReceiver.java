/*
 * Handles a broadcast carrying a DownloadManager download id by looking up the stored download
 * record. If the download succeeded, has a non-empty local uri, and ApkInstaller.getApkInfo
 * returns info for that file's path, the install is started. Every other outcome removes the
 * download from DownloadManager. A missing id extra gives -1, which is passed on unchanged.
 */
package com.welnonia.sky.whalecamera.display.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.DownInfo;
import com.welnonia.sky.whalecamera.utils.ApkInstaller;
import com.welnonia.sky.whalecamera.utils.DownloadDbHelper;

public class ApkInstallReceiver extends BroadcastReceiver {
    static {
        fixHelper.fixfunc(new int[]{6106, 6107});
    }

    public ApkInstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleCompletedDownload(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
    }

    /**
     * apk下载完成，弹出安装界面
     */
    private static void handleCompletedDownload(Context context, long id) {
        DownloadDbHelper mDownloadDbHelper = DownloadDbHelper.getInstance(context);
        DownInfo entry = mDownloadDbHelper.getDownInfo(id);
        if (entry != null && entry.status == DownloadManager.STATUS_SUCCESSFUL) {
            if (!TextUtils.isEmpty(entry.localUri)) {
                Uri uri = Uri.parse(entry.localUri);
                if (ApkInstaller.getApkInfo(context, uri.getPath()) != null) {
                    ApkInstaller.install(context, uri);
                    // Returning here skips the removal below, so the downloaded file stays
                    // available to the installer.
                    return;
                }
            }
        }
        //下载无效，清除下载信息
        mDownloadDbHelper.getDownloadManager().remove(id);
    }
}
