/*
 * Robolectric tests of the about screen's update flow: the screen checks for an update when it
 * starts, and the update button acts on the result. DownloadManager's completion then leads either
 * to the installer or to removal of the download. openAndUpdate opens the screen, waits until the
 * tip text leaves its Checking state and clicks update. complete plays out the end of a download
 * on the shadow DownloadManager, whose requests the tests read by id starting at 0. An ApiServer
 * on the local port serves the update in tests that need one, and without it the check fails.
 */
package com.welnonia.sky.whalecamera.display;

import static com.welnonia.sky.whalecamera.MainLooper.idle;
import static com.welnonia.sky.whalecamera.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.widget.TextView;

import com.welnonia.sky.whale.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The shadow of the app's DownloadManager; "download" is the service name that
     * Context.DOWNLOAD_SERVICE holds.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService("download"));

    /** Opens the screen, waits for the update check, clicks update; gives update_tips. */
    private String openAndUpdate() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The check finishes on its own time, so the tip text is polled until it no longer starts
        // with Checking.
        waitFor(() -> !activity.updateTips.getText().toString().startsWith("Checking"));
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        activity.findViewById(R.id.update_btn).performClick();
        idle(); // lets ButterKnife's debounce take clicks again
        return activity.updateTips.getText().toString();
    }

    /** Plays DownloadManager for download id: status, file at its destination, broadcast. */
    private Intent complete(long id, int status, byte[] file) throws Exception {
        // The status is set and the file written before the broadcast, so the app finds both when
        // it handles the completion.
        shadowOf(downloads.getRequest(id)).setStatus(status);
        File dest = new File(shadowOf(downloads.getRequest(id)).getDestination().getPath());
        dest.getParentFile().mkdirs();
        Files.write(dest.toPath(), file);
        // The broadcast carries the download id the same way DownloadManager's own broadcast does.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        // Returns the started installer intent, or null if nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            // The served update is newer than the installed version 1.0, so the tip shows its
            // version and notes and a download begins.
            assertEquals("New version 1.1\nSharper photos, faster start.", openAndUpdate());
        } finally {
            server.stop();
        }
        // The first request, id 0, fetches the APK from the local server.
        assertEquals("http://127.0.0.1:8088/whalecamera-2.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        Intent installer = complete(0, DownloadManager.STATUS_SUCCESSFUL,
                Files.readAllBytes(new File("stubs/api/whalecamera-2.apk").toPath()));
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // ApkInstaller builds the data Uri through the FileProvider with authority package name
        // plus .apk, and the Uri ends in the downloaded file's name.
        assertEquals("content://com.welnonia.sky.whale.camera.apk/apk/" + shadowOf(downloads.getRequest(0))
                .getDestination().getLastPathSegment(), installer.getData().toString());
    }

    @Test
    public void failedDownloadOrNoApkIsRemoved() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            // The screen is opened and updated twice, starting two downloads with ids 0 and 1.
            openAndUpdate();
            openAndUpdate();
        } finally {
            server.stop();
        }
        // Neither a failed download nor a file that is no APK starts the installer, and both
        // requests must be removed.
        assertNull(complete(0, DownloadManager.STATUS_FAILED, new byte[0]));
        assertNull(complete(1, DownloadManager.STATUS_SUCCESSFUL, "no apk".getBytes()));
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void sameVersionIsLatestAndDownloadsNothing() throws Exception {
        File root = Files.createTempDirectory("api").toFile();
        // versionCode 1 is the app's own version, so the screen reports it as the latest and
        // downloads nothing.
        Files.write(new File(root, "update.json").toPath(), "{\"versionCode\":1}".getBytes());
        ApiServer server = new ApiServer(root, ApiServer.PORT);
        try {
            assertEquals("This is the latest version", openAndUpdate());
        } finally {
            server.stop();
        }
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void unreachableApiSaysTheCheckFailed() throws Exception {
        // No server listens on the port, so the check fails and no download is queued.
        assertEquals("Update check failed", openAndUpdate());
        assertEquals(0, downloads.getRequestCount());
    }
}
