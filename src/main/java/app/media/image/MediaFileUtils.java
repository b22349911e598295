/*
 * Reads information encoded in media file names: one check matches low-resolution file prefixes,
 * the other rebuilds a creation timestamp from underscore-separated name fields, returning 0 when
 * the name does not fit or cannot be parsed.
 */
package app.media.image;

import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.util.Calendar;

public class MediaFileUtils {

    public static final MediaLogger logger = MediaLogger.getLogger(MediaFileUtils.class);

    public static boolean isLrvFile(String fileName) {
        // The check is case-sensitive and looks at the start of the string, so it expects a bare
        // file name rather than a full path.
        return fileName.startsWith("LRV") || fileName.startsWith("PRO_LRV");
    }

    public static long parseCreationTime(String path) {
        try {
            String[] pathSplit = path.split("/");
            if (pathSplit.length != 0) {
                String fileName = pathSplit[pathSplit.length - 1];
                // Only the text before the first dot is kept, so names with extra dots lose
                // everything after the first one.
                String[] fileNameSplit = fileName.split("\\.");
                if (fileNameSplit.length != 0) {
                    String fileNameWithoutExtension = fileNameSplit[0];
                    String[] fileNameInfo = fileNameWithoutExtension.split("_");
                    // Names with fewer than five fields return 0 without logging.
                    if (fileNameInfo.length >= 5) {
                        Calendar calendar = Calendar.getInstance();
                        String date;
                        String time;
                        String millis;
                        // A six-field name carries one extra leading field, which shifts date,
                        // time and millis one position right.
                        if (fileNameInfo.length == 6) {
                            date = fileNameInfo[2];
                            time = fileNameInfo[3];
                            millis = fileNameInfo[4];
                        } else {
                            date = fileNameInfo[1];
                            time = fileNameInfo[2];
                            millis = fileNameInfo[3];
                        }
                        // Date is read as yyyyMMdd and time as HHmmss; the month is reduced by one
                        // because Calendar months start at 0, and the instance uses the default
                        // time zone.
                        calendar.set(
                                Integer.parseInt(date.substring(0, 4)),
                                Integer.parseInt(date.substring(4, 6)) - 1,
                                Integer.parseInt(date.substring(6, 8)),
                                Integer.parseInt(time.substring(0, 2)),
                                Integer.parseInt(time.substring(2, 4)),
                                Integer.parseInt(time.substring(4, 6))
                        );
                        // Millis is parsed as a plain integer, so "5" and "005" both give 5 ms.
                        calendar.set(Calendar.MILLISECOND, Integer.parseInt(millis));
                        return calendar.getTimeInMillis();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a field too short for its substring or a non-digit character,
            // is logged and falls through to 0.
            logger.w("parse file name for creation time error, file name is: " + path);
        }
        return 0L;
    }
}
