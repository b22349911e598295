// Stand-in for the camera SDK's CropViewRect: a crop rectangle (as ratios of the frame) over a time range.
package app.ixnotro.record;

public class CropViewRect {
    public double start, end;
    public float xRatio, yRatio, widthRatio, heightRatio;
}
