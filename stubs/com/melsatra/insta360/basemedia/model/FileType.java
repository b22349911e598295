// Stand-in for the camera SDK's FileType: the kinds of media file.
package com.melsatra.insta360.basemedia.model;

public enum FileType {
    UNPANORAMA, WIDE_ANGLE, SPECIAL_SELFIE, FISH_EYE, VR360, MP4
}
