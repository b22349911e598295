// Stand-in for the camera SDK's CropRectSource: the crop rectangles of a clip.
package app.panorama.camera.params;

import app.ixnotro.record.CropViewRect;

import java.util.List;

public interface CropRectSource {
    List<CropViewRect> getCropViewRectList();
}
