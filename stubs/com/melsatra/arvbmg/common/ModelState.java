// Stand-in for the camera SDK's ModelState: a model state fed to a render applet.
package com.melsatra.arvbmg.common;

public class ModelState {
}
