// Stand-in for the 360-camera SDK type FilterInfoUtils.
package media.sdk.core.base.filter;

public class FilterInfoUtils {
    public static Object wrapFilter(Object p0) { return null; }
    public static com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] appendFilters(Object p0, Object p1) { return null; }
}
