// Stand-in for the camera SDK's VideoSampleGroup: a group of media samples.
package com.melsatra.graphicpath.insmedia.common;

public class VideoSampleGroup {
}
