/*
 * Compares bitmaps and measures zero content by copying raw pixel bytes into arrays and counting
 * matching or zero bytes. Both methods return fractions from 0 to 1.
 */
package com.ixneren.rewardsapp.utils;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapUtils {

    public static float compareEquivalance(Bitmap b1, Bitmap b2) {
        if (b1 == null || b2 == null) return 0f;
        // Bitmaps of different size or pixel format yield 0 without comparison, because their byte
        // layouts would not line up index for index.
        if (b1.getWidth() != b2.getWidth() || b1.getHeight() != b2.getHeight() || b1.getConfig() != b2.getConfig()) {
            return 0f;
        }

        int height = b1.getHeight();

        // Height times row stride is the full pixel buffer size that copyPixelsToBuffer needs. A
        // smaller buffer would make the copy throw.
        ByteBuffer buf1 = ByteBuffer.allocate(height * b1.getRowBytes());
        b1.copyPixelsToBuffer(buf1);
        ByteBuffer buf2 = ByteBuffer.allocate(height * b2.getRowBytes());
        b2.copyPixelsToBuffer(buf2);

        byte[] bytes1 = buf1.array();
        byte[] bytes2 = buf2.array();
        int length = bytes1.length;
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (bytes1[i] == bytes2[i]) count++;
        }
        // Counts bytes, not pixels: two 2x1 ARGB_8888 bitmaps have 8 bytes each, and if 6 match
        // the result is 6/8 = 0.75.
        return count / (float) (length);
    }

    /**
     * Returns the fraction of zero bytes in the raw pixel data, or 0 for a null bitmap.
     */
    public static float getTransparentPixelPercent(Bitmap bitmap) {
        if (bitmap == null) return 0f;

        ByteBuffer buf1 = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
        bitmap.copyPixelsToBuffer(buf1);

        byte[] bytes1 = buf1.array();
        int length = bytes1.length;
        int count = 0;
        // For ARGB_8888, a 2-pixel bitmap whose first pixel has all four bytes 0 and whose second
        // has none gives 4/8 = 0.5.
        for (byte b : bytes1) {
            if (b == 0) count++;
        }
        return count / (float) (length);
    }
}
