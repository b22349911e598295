// Stand-in for the camera SDK's TimeScaleUtils: the speed ranges of a clip as export time scales.
package app.ixnotro.util;

import app.ixnotro.record.SpeedSegment;

import com.melsatra.arvbmg.exporter.ExporterClip;

import java.util.ArrayList;
import java.util.List;

public class TimeScaleUtils {
    /**
     * One scale per speed segment inside [trimStart, trimEnd] (source ms), each with its speed
     * times the clip's speed factor; with no segments, one scale over the whole trimmed range.
     * With alignToFrame the bounds are rounded to whole frames of fps.
     */
    public static ExporterClip.ExporterTimeScale[] getExporterTimeScales(double durationMs, List<SpeedSegment> segments, double speedFactor,
                                                                       double trimStart, double trimEnd, boolean alignToFrame, double fps) {
        double end = trimEnd > 0 ? Math.min(trimEnd, durationMs) : durationMs;
        List<ExporterClip.ExporterTimeScale> scales = new ArrayList<>();
        if (segments == null || segments.isEmpty()) {
            scales.add(new ExporterClip.ExporterTimeScale(align(trimStart, alignToFrame, fps), align(end, alignToFrame, fps), speedFactor));
        } else {
            for (SpeedSegment segment : segments) {
                double from = Math.max(segment.startTime, trimStart), to = Math.min(segment.endTime, end);
                if (to > from) {
                    scales.add(new ExporterClip.ExporterTimeScale(align(from, alignToFrame, fps), align(to, alignToFrame, fps), segment.speed * speedFactor));
                }
            }
        }
        return scales.toArray(new ExporterClip.ExporterTimeScale[0]);
    }

    private static double align(double timeMs, boolean alignToFrame, double fps) {
        if (!alignToFrame || fps <= 0) return timeMs;
        double frameMs = 1000.0 / fps;
        return Math.round(timeMs / frameMs) * frameMs;
    }
}
