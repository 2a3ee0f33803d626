/*
 * Blurs a bitmap by shrinking it, averaging each pixel over a square neighbourhood and scaling the
 * result back up to the source size.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blurred still shown behind the face check while it uploads.
 */
public class AppUtils {

    /** A blurred copy of bitmap: a box blur over a quarter-size copy, scaled back up. */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Each side is kept at least 1 pixel, so tiny images still scale: a 10x3 source becomes
        // 2x1.
        int width = Math.max(1, bitmap.getWidth() / 4);
        int height = Math.max(1, bitmap.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        small.getPixels(in, 0, width, 0, 0, width, height);
        // A radius of 3 gives a 7x7 window; the clamped coordinates repeat edge pixels, so n is 49
        // for every pixel, border ones included.
        int radius = 3;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(width - 1, Math.max(0, x + dx));
                        int c = in[yy * width + xx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each channel average stays within 0..255, so packing them back together cannot
                // spill into a neighbouring channel.
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        // Filtered upscaling smooths the result further and restores the original width and
        // height.
        return Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
