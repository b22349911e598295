/*
 * Geometry helpers for a sky mirror effect that enlarges the frame: one widens a field of view to
 * match the added mirrored border, one builds a roll rotation matrix that stays undistorted on
 * non-square content, and one sizes a frame that covers the content at any roll and gives the
 * original's crop inside it.
 */
package com.melsatra.algorithm;

import android.util.Log;

import org.joml.Matrix4f;

public class SkyMirrorUtil {

    public static final class CropInfo {
        public int width;
        public int height;
        public float[] cropRect;

        public void printInfo() {
            Log.i("arvbmg", "FovUtil crop" +
                    " width " + width +
                    " height " + height +
                    " crop(" + cropRect[0] + "," + cropRect[1] +  "," + cropRect[2] + "," + cropRect[3] + ")");
        }
    }

    /**
     * Scales tan(fov/2) by the grown extent over the original along one axis and converts back, in
     * radians. E.g. originalHeight 1000, bigMirrorHeight 500, fov π/2: tan = 2000/1000 × 1 = 2,
     * result 2·atan 2 ≈ 2.21 rad (about 127°).
     */
    public static final float getFrameInterpolationFov(boolean switchWidthAndHeight, int orginalWidth, int originalHeight, int bigWidth, int bigMirrorHeight, float originalFov) {
        Log.i("arvbmg", " switchWidthAndHeight " + switchWidthAndHeight +
                " orginalWidth " + orginalWidth + " bigWidth " + bigWidth +
                " originalHeight " + originalHeight + " bigHeight " + bigMirrorHeight +
                " originalFov " + Math.toDegrees(originalFov));
        double tan;
        if (switchWidthAndHeight) {
            tan = (orginalWidth + 2.0f * bigWidth) * 1.0f / orginalWidth * Math.tan(originalFov / 2.0f);
        } else {
            tan = (originalHeight + 2.0f * bigMirrorHeight) * 1.0f / originalHeight * Math.tan(originalFov / 2.0f);
        }
        return (float) (Math.atan(tan) * 2.0);
    }

    public static final Matrix4f getSkyMirrorRenderMatrix(int contentWidth, int contentHeight, float roll) {
        Matrix4f skyMatrix = new Matrix4f();
        // Builds scaleX(h/w)·rotZ(-roll)·scaleX(w/h): points are stretched to square proportions,
        // rotated, then squeezed back, so the rotation does not shear the image. The branch picks
        // the axis of the longer side.
        if (contentWidth > contentHeight) {
            skyMatrix.scale(contentHeight * 1.0f / contentWidth, 1.0f, 1.0f, skyMatrix);
            skyMatrix.rotateZ(-roll);
            skyMatrix.scale(contentWidth * 1.0f / contentHeight, 1.0f, 1.0f, skyMatrix);
        } else {
            skyMatrix.scale(1.0f, contentWidth * 1.0f / contentHeight, 1.0f, skyMatrix);
            skyMatrix.rotateZ(-roll);
            skyMatrix.scale(1.0f, contentHeight * 1.0f / contentWidth, 1.0f, skyMatrix);
        }
        return skyMatrix;
    }

    /**
     * Enlarges the frame so that it still covers the original content under any roll rotation,
     * keeping the aspect ratio, and returns the crop rect of the original content inside it.
     */
    public static CropInfo getBigWidthAndHeightForRollRotation(int originalWidth, int originalHeight) {
        CropInfo cropInfo = new CropInfo();
        int halfWidth = originalWidth / 2 + (originalWidth % 2 == 0 ? 0 : 1);
        int halfHeight = originalHeight / 2 + (originalHeight % 2 == 0 ? 0 : 1);
        // Shorter side of the enlarged frame: twice the diagonal of the rounded-up half sizes,
        // plus one, truncated. E.g. 1920×1080: sqrt(960²+540²) ≈ 1101.45, ×2+1 → 2203; height
        // 2203, width 2203·1920/1080 = 3916 by integer division.
        int shortCoverRadius = (int) (Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight) * 2.0 + 1.0);
        float[] cropRect = new float[4];
        if (originalWidth < originalHeight) {
            cropInfo.width = shortCoverRadius;
            cropInfo.height = cropInfo.width * originalHeight / originalWidth;
            cropRect[1] = cropRect[0] = (shortCoverRadius - originalWidth) * 1.0f / shortCoverRadius / 2.0f;
            cropRect[2] = 1.0f - cropRect[0] * 2.0f;
            cropRect[3] = 1.0f - cropRect[1] * 2.0f;
        } else {
            cropInfo.height = shortCoverRadius;
            cropInfo.width = cropInfo.height * originalWidth / originalHeight;
            // [0] and [1] are the original's offset as a fraction of the enlarged frame and
            // [2]/[3] its size: (2203−1080)/2203/2 ≈ 0.255 and 1−2·0.255 ≈ 0.490 for 1920×1080.
            // One offset serves both axes because the aspect ratio is kept.
            cropRect[1] = cropRect[0] = (shortCoverRadius - originalHeight) * 1.0f / shortCoverRadius / 2.0f;
            cropRect[3] = cropRect[2] = 1.0f - cropRect[0] * 2.0f;
        }
        cropInfo.cropRect = cropRect;

        return cropInfo;
    }

}
