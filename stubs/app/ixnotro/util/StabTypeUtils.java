// Stand-in for the camera SDK's StabTypeUtils: prepares a native stabilizer for a new stabilization type; there is no native stabilizer here.
package app.ixnotro.util;

import com.melsatra.arvbmg.render.gyro.BMGStabilizer;
import com.melsatra.insta360.basemedia.model.FileType;

public class StabTypeUtils {
    public static void onStabTypeChange(BMGStabilizer stabilizer, FileType fileType, int stabType) {
    }
}
