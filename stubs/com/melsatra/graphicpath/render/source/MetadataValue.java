// Stand-in for the camera SDK's MetadataValue: one metadata value of a media file.
package com.melsatra.graphicpath.render.source;

public class MetadataValue {
}
