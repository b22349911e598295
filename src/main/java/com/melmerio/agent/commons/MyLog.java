/*
 * Routes log messages to Android logcat, to a text file on external storage, to both or to
 * neither, chosen by the process-wide log_type. The single-letter methods go straight to logcat.
 * The doubled-letter methods check log_type first. For file output they call InitEnvironment,
 * which needs mounted storage, builds the folder through GetLogPath, fixes the file name and
 * stores the result in log_fullpath; WriteFileLog then appends to that path. All settings are
 * static fields, so each setter changes behaviour for every later call from any caller.
 */
package com.melmerio.agent.commons;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyLog {
    private final static boolean isLogmobile = true;
    private final static boolean isLog = true;
    /**
     * Read once at class load; every log path is built from this external storage root.
     */
    private static String rootdir = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    private static final String file_idle = "/";
    private static String path_name = "GMVoiceLinkLog"; //文件夹
    private static String file_name = "";//使用默认文件名
    /**
     * Path that WriteFileLog appends to; it stays empty until InitEnvironment first succeeds.
     */
    private static String log_fullpath = "";


    private static int log_type = 1; //0 表示logcat，1表示记录到文件，2表示两种方式都用，3两种方式都不用


    /**
     * Accepts any int; a value outside 0 to 3 makes the doubled-letter methods skip file set-up
     * and output nothing.
     */
    public static void SetLogType(int ostype) {
        log_type = ostype;
    }

    /**
     * An empty name makes GetLogPath use the storage root itself.
     */
    public static void SetLogPath(String ostype) {
        path_name = ostype;
    }

    /**
     * A non-empty name stops InitEnvironment from building its own tag-and-date name.
     */
    public static void SetFileName(String ntype) {
        file_name = ntype;
    }

    /**
     * Returns a directory path ending in a slash, such as root + "/GMVoiceLinkLog/". It falls back
     * to root + "/" when the folder name is empty or creating the folder throws.
     */
    private static String GetLogPath() {
        if (!path_name.equals("")) {
            String save_log_path = rootdir + file_idle + path_name + file_idle;

            try {
                File f = new File(save_log_path);
                if (!f.exists()) {
                    f.mkdirs();
                }
            } catch (Exception e2) {
                return rootdir + file_idle;
            }
            return save_log_path;
        } else {
            return rootdir + file_idle;
        }
    }


    /**
     * True only when external storage reports MEDIA_MOUNTED; any exception leaves the result
     * false.
     */
    private static boolean hasSdcard() {
        boolean rc = false;

        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                rc = true;
            }
        } catch (Exception e) {

        }

        return rc;
    }


    /**
     * Runs before every file write. With tag "Agent" and no name set, the first call sets
     * file_name to "Agent.<yyyy-MM-dd>.txt", and that name is kept, so later tags and days reuse
     * it. Returns false, and the caller drops the message, when storage is not mounted or the file
     * cannot be created.
     */
    static boolean InitEnvironment(String tag) {
        if (!hasSdcard()) {
            return false;
        } else {
            String log_path = GetLogPath();
            if (file_name.equals("")) {
                file_name = tag + "."
                        + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + ".txt";
            }

            File file = new File(log_path
                    + file_name);

            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return false;
                }
            }
            // Assigned only on success, so a failed call leaves the earlier path in place.
            log_fullpath = log_path + file_name;
            return true;
        }
    }


    /**
     * Opens the file in append mode for each message, so no handle stays open between calls. Each
     * line reads "<timestamp> <level> <content>" and ends in CRLF. A failed write is ignored.
     */
    private static void WriteFileLog(String log_content, String log_level) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        FileWriter writer = null;
        try {
            writer = new FileWriter(log_fullpath, true);
            writer.write(date + " " + log_level + " " + log_content + "\r\n");
            writer.close();
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Writes to logcat whatever log_type holds; i, w and e below behave the same at their own
     * levels.
     */
    public static void d(String tag, String msg) {
        boolean isDebug = true;
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        boolean isDebug = true;
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        boolean isDebug = true;
        if (isDebug)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        boolean isDebug = true;
        if (isDebug)
            Log.e(tag, msg);
    }


    public static void dd(String tag, String message) {
        if (log_type == 3) {
            return; //不需要记录日志
        }

        // In modes 1 and 2 the file set-up must succeed first; if it fails in mode 2, the message
        // does not reach logcat either.
        if (log_type == 1 || log_type == 2) {
            if (!InitEnvironment(tag)) {
                return;
            }
        }
        if (log_type == 0) {
            Log.d(tag, message);


        } else if (log_type == 1) {
            WriteFileLog(message, "d");
        } else if (log_type == 2) {
            Log.d(tag, message);
            WriteFileLog(message, "d");
        }

    }

    /**
     * Same flow as dd, at info level with level mark "i".
     */
    public static void ii(String tag, String message) {
        if (log_type == 3) {
            return; //不需要记录日志
        }

        if (log_type == 1 || log_type == 2) {
            if (!InitEnvironment(tag)) {
                return;
            }
        }
        if (log_type == 0) {
            Log.i(tag, message);


        } else if (log_type == 1) {
            WriteFileLog(message, "i");
        } else if (log_type == 2) {
            Log.i(tag, message);
            WriteFileLog(message, "i");
        }
    }

    /**
     * Same flow as dd, at warning level with level mark "w".
     */
    public static void ww(String tag, String message) {
        if (log_type == 3) {
            return; //不需要记录日志
        }

        if (log_type == 1 || log_type == 2) {
            if (!InitEnvironment(tag)) {
                return;
            }
        }
        if (log_type == 0) {
            Log.w(tag, message);


        } else if (log_type == 1) {
            WriteFileLog(message, "w");
        } else if (log_type == 2) {
            Log.w(tag, message);
            WriteFileLog(message, "w");
        }
    }

    /**
     * Same flow as dd, at error level with level mark "e".
     */
    public static void ee(String tag, String message) {
        if (log_type == 3) {
            return; //不需要记录日志
        }

        if (log_type == 1 || log_type == 2) {
            if (!InitEnvironment(tag)) {
                return;
            }
        }
        if (log_type == 0) {
            Log.e(tag, message);


        } else if (log_type == 1) {
            WriteFileLog(message, "e");
        } else if (log_type == 2) {
            Log.e(tag, message);
            WriteFileLog(message, "e");
        }
    }


}
