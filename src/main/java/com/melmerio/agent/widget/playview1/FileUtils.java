package com.melmerio.agent.widget.playview1;

import android.content.Context;

import java.io.File;

/**
 * Where the player keeps its files.
 */
public class FileUtils {

    /** The app's external files dir, or its internal files dir when no external storage is mounted. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
