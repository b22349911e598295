package com.melmerio.agent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Turns Base64 image text (plain, or a data: URI) into a bitmap.
 */
public class Base64 {

    /** The decoded image, or null when the text is not Base64 or not an image. */
    public static Bitmap stringtoBitmap(String string) {
        if (string.startsWith("data:") && string.contains(",")) {
            string = string.substring(string.indexOf(',') + 1);
        }
        try {
            byte[] bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
