// Stand-in for the camera SDK's PreviewerSource: the media a native previewer plays.
package com.melsatra.graphicpath.insmedia.previewer2;

public class PreviewerSource {
}
