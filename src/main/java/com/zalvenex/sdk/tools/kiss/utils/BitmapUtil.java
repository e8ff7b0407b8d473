package com.zalvenex.sdk.tools.kiss.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static bitmap helpers: reading image bounds without decoding pixels, scaling to exact sizes,
 * saving as PNG, and clipping to rounded corners. None of them modifies the input bitmap.
 */
public class BitmapUtil {

    /**
     * Reads only the image's bounds; a file that can't be decoded gives sizes of -1.
     */
    public static ImageSize getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled. decodeFile returns null in this mode, so no
        // pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * Scales to exactly width by height; filter smooths the scaling.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height, boolean filter) {
        // Width and height must be positive; createScaledBitmap throws IllegalArgumentException
        // otherwise.
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Writes the bitmap as PNG to path, creating its folder.
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                // The mkdirs result isn't checked; if the folder can't be made, the
                // FileOutputStream fails with a FileNotFoundException, which the catch below
                // handles.
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 is ignored; the result is whether compress
            // succeeded.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, including after a failed compress.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rounds the corners with a radius of half the shorter side, so a square becomes a circle.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so the clipped corners end up transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A 200x100 bitmap gives a radius of 50, so its short ends become semicircles.
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the source pixels only where the rounded mask was already drawn, so the
        // mask must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
