/*
 * Static helpers for captured images: decoding JPEG bytes at a reduced sample size, choosing that
 * power-of-two sample size, making timestamped file names that stay distinct within one second,
 * and announcing a saved picture by broadcast.
 */
package com.welnonia.sky.whalecamera.camera.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ali.fixHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    private static class DateFormatter {

        private long lastTimeMillis;

        private SimpleDateFormat format;

        private int sequence;

        static {
            fixHelper.fixfunc(new int[]{3563, 3564});
        }

        public DateFormatter(String pattern) {
            format = new SimpleDateFormat(pattern);
        }

        /** More names made within the same second get _1, _2, ... */
        public String format(long timeMillis) {
            String name = format.format(new Date(timeMillis));
            // Calls 0.1 s and 0.7 s into the same second give name and name_1; lastTimeMillis only
            // moves when a new second starts, and it begins at 0.
            if (timeMillis / 1000 == lastTimeMillis / 1000) {
                sequence++;
                return name + "_" + sequence;
            }
            lastTimeMillis = timeMillis;
            sequence = 0;
            return name;
        }
    }

    /**
     * Shared by every caller, so formatFileName locks on it; the quoted IMG is literal text at the
     * start of each name.
     */
    private static DateFormatter dateFormatter = new DateFormatter("'IMG'_yyyyMMdd_HHmmss");

    // decode a bitmap from the given bytes with the given sample size
    public static Bitmap decodeSampledBitmap(byte[] data, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 keeps every second pixel on each side, a quarter of the pixels.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The largest power-of-two reduction of a width x height image that still fills a reqWidth x
     * reqHeight screen on one side.
     */
    public static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Doubles while one more halving still leaves either side at or above its target:
        // 4000x3000 for 1080x1920 gives 2, since at 4 both 1000 < 1080 and 750 < 1920. Both
        // targets must be above zero, or the condition never turns false.
        while (width / (sampleSize * 2) >= reqWidth || height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static String formatFileName(long dateTime) {
        synchronized (dateFormatter) {
            return dateFormatter.format(dateTime);
        }
    }

    public static void notifyNewPicture(Context context, Uri where) {
        context.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", where));

        context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", where));
    }

}
