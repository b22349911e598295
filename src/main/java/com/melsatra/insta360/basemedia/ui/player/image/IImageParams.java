// Stand-in for the camera SDK's IImageParams: the parameters of an image player.
package com.melsatra.insta360.basemedia.ui.player.image;

public interface IImageParams {
}
