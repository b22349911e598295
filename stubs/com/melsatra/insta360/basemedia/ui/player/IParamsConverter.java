// Stand-in for the 360-camera SDK type IParamsConverter.
package com.melsatra.insta360.basemedia.ui.player;

public class IParamsConverter {
    public static app.player.video.ProjectParams convertToProjectParams(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams) { return null; }
}
