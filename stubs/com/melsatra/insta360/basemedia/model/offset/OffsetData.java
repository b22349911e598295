// Stand-in for the 360-camera SDK type OffsetData.
package com.melsatra.insta360.basemedia.model.offset;

public interface OffsetData {
}
