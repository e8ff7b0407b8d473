package com.zalvenex.sdk.tools.kiss.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Two independent ways to shrink a bitmap: one cuts its pixel size to fit a bounding box, the
 * other cuts its encoded JPEG size by stepping down the quality.
 */
public class ImageProcess {

    /**
     * Scales down, keeping the aspect ratio, to fit within maxWidth by maxHeight; a bitmap that
     * already fits is returned as it is.
     */
    public static Bitmap compressImageFromBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio keeps both sides within bounds: 4000x3000 into 1000x1000 uses 0.25 and
        // gives 1000x750.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // Math.max(1, ...) stops a very thin image from rounding to a zero width or height, which
        // createScaledBitmap would reject.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Re-encodes as JPEG, lowering the quality until it takes at most maxKb kilobytes (or the
     * quality reaches 10).
     */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division rounds down, so 1500 bytes against a 1 KB limit counts as 1 and passes.
        // Quality steps 100, 90, and so on, stopping at 10 even when the data is still too large.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // The result is a new bitmap decoded from the JPEG bytes, so any transparency in the input
        // is lost.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
