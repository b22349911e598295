// Stand-in for the camera SDK's Stabilizer: a video stabilizer of the native engine.
package com.melsatra.graphicpath.render.util;

public class Stabilizer {
}
