/*
 * Turns a picked Uri into a file path that can be opened, and formats byte counts as text. getPath
 * tries three sources in order: the Uri's own path for file: Uris, then the DATA column from the
 * content resolver, and finally copyUriToCache. copyUriToCache streams the content into the cache
 * folder, so the returned path may point to a copy rather than the source. Null comes back when no
 * source works.
 */
package com.melmerio.agent.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * File helpers: a local path for a picked Uri, and readable file sizes.
 */
public class FileUtil {
    /** A file path for the Uri: its own path for file:, the media path if known, else a cached copy. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any failure of this query, such as a provider that has no DATA column, is swallowed and
        // falls through to the copy.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    // A path that the column reports but the app cannot read is skipped in favour
                    // of the cached copy.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return copyUriToCache(context, uri);
    }

    /** Copies the Uri's content into the app's cache folder under its display name; null on failure. */
    public static String copyUriToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    String display = cursor.getString(index);
                    // getName keeps only the last path segment, so a display name "a/b.jpg"
                    // becomes "b.jpg" and the file goes directly into the cache folder.
                    name = display != null ? new File(display).getName() : null;
                }
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            // Without a display name, the Uri's last segment is used. If that is missing too, the
            // name is "file_" followed by the current milliseconds.
            name = uri.getLastPathSegment() != null
                    ? new File(uri.getLastPathSegment()).getName() : "file_" + System.currentTimeMillis();
        }
        // A cache file with the same name is overwritten, so two picks with one display name end
        // up sharing a single file.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** "0B", "512B", "1.50KB", "2.00MB", "1.20GB". */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both read as "0B".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            // "#.00" always writes two decimals: 1536 B is 1536 / 1024 = 1.5, giving "1.50KB".
            // 1048575 B is about 1023.999 and rounds to "1024.00KB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }
}
