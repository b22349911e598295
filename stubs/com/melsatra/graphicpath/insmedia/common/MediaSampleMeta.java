// Stand-in for the camera SDK's MediaSampleMeta: the description of one media sample.
package com.melsatra.graphicpath.insmedia.common;

public class MediaSampleMeta {
}
