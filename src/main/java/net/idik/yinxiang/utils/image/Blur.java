package net.idik.yinxiang.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the average of the pixels up to radius away, first along the rows,
 * then along the columns. The input bitmap is left as it is.
 */
public class Blur {

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, rows, height, width, width, 1, radius);
        blurLines(rows, pixels, width, height, 1, width, radius);
        Bitmap blur = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blur.setPixels(pixels, 0, width, 0, 0, width, height);
        return blur;
    }

    /**
     * Line n starts at n * lineStride and its pixels are step apart. The window sums are carried
     * along the line, adding the pixel entering and removing the one leaving.
     */
    private static void blurLines(int[] in, int[] out, int lines, int length, int lineStride, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStride;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = 0; i <= Math.min(radius, length - 1); i++) {
                int c = in[start + i * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                int leaving = i - radius;
                if (leaving >= 0) {
                    int c = in[start + leaving * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                int entering = i + radius + 1;
                if (entering < length) {
                    int c = in[start + entering * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
        }
    }
}
