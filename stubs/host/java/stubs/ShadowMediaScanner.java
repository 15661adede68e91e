package stubs;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Stand-in for the device's media scanner, which Robolectric lacks (its shadow only records the
 * paths): each scanned file gets a MediaStore row (name and type; Robolectric's store refuses
 * `_data` and makes up its own file, so the row's file gets a copy), and the listener is told its Uri. Registered in src/test/resources/robolectric.properties.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        for (int i = 0; i < paths.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(paths[i]).getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeTypes != null ? mimeTypes[i] : null);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                Files.copy(new File(paths[i]).toPath(), out);
            } catch (IOException e) {
                uri = null;
            }
            if (callback != null) {
                callback.onScanCompleted(paths[i], uri);
            }
        }
    }
}
