package com.melmerio.agent.utils;

import java.io.File;

/**
 * Size of a file or folder.
 */
public class FileSizeUtil {
    /** The size of the file (or everything under the folder) in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB). */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = sizeOf(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024.0;
            case 3:
                return size / 1048576.0;
            case 4:
                return size / 1073741824.0;
            default:
                return size;
        }
    }

    private static long sizeOf(File f) {
        if (f.isDirectory()) {
            long total = 0;
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    total += sizeOf(c);
                }
            }
            return total;
        }
        return f.length();
    }
}
