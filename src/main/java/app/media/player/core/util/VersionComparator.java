/*
 * Compares two version strings through VersionNumberComparator with segmentCount set to 3, after
 * handling missing input. A null or empty newVersion is checked first and gives -1, so two empty
 * strings give -1. A missing oldVersion with a valid newVersion gives 1.
 */
package app.media.player.core.util;

import com.melsatra.insta360.basemedia.log.MediaLogger;

public class VersionComparator {
    public static MediaLogger logger = MediaLogger.getLogger(VersionComparator.class);

    public static int compareVersions(String newVersion, String oldVersion) {
        //input invalid
        if (newVersion == null || newVersion.length() <= 0) {
            logger.d("newVersion invalid");
            return -1;
        }
        if (oldVersion == null || oldVersion.length() <= 0) {
            logger.d("oldVersion invalid");
            return 1;
        }
        VersionNumberComparator comparator = new VersionNumberComparator();
        comparator.segmentCount = 3;
        return comparator.compare(newVersion, oldVersion);
    }
}
