// Stand-in for the camera SDK's VersionNumberComparator: compares dotted version numbers segment by segment.
package app.media.player.core.util;

import java.util.Comparator;

public class VersionNumberComparator implements Comparator<String> {
    /** How many leading segments are compared. */
    public int segmentCount = Integer.MAX_VALUE;

    @Override
    public int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < segmentCount && (i < x.length || i < y.length); i++) {
            int c = Long.compare(segment(x, i), segment(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long segment(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
