package com.melmerio.agent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melmerio.agent.commons.CommonParameter;

import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Picture helpers: image urls for Glide with the Referer the image server asks for, photo file
 * types and JPEG compression.
 */
public class PictureUtils {
    /** A Glide url carrying the Referer header; null (Glide's error image) for an empty url. */
    public static GlideUrl buildGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build());
    }

    /** Whether a file extension (with or without a leading path) names a picture. */
    public static boolean isPhoto(String extension) {
        if (extension == null) {
            return false;
        }
        String ext = extension.substring(extension.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp");
    }

    /** Re-encodes a picture as JPEG (quality 80) into dstPath; false when it can't be read or written. */
    public static boolean compressBitmap3(String srcPath, String dstPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(dstPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
