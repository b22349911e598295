// Stand-in for the camera SDK's FileUtils: small file helpers of its media module.
package com.melsatra.insta360.basemedia.util;

import com.melsatra.insbase.nativeref.NativeBuffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    /** Creates the directory (and parents) when missing; returns the path as given. */
    public static String createDirectoryIfNeeded(String path) {
        new File(path).mkdirs();
        return path;
    }

    /** The last segment of a path or url, with or without its extension. */
    public static String getFileUrlName(String url, boolean withExtension) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return withExtension ? name : removeFileExtension(name);
    }

    public static String removeFileExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Deletes a file, or a directory with everything in it; a null or missing file is ignored. */
    public static void fullDelete(File file) {
        if (file == null) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) fullDelete(child);
        }
        file.delete();
    }

    public static boolean renameTo(File from, File to) {
        to.delete();
        return from.renameTo(to);
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readBytesFromFile(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean saveNativeBufferToFile(File file, NativeBuffer buffer) {
        return buffer.data != null && saveToFile(file, buffer.data);
    }

    public static boolean saveToFile(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
