// Stand-in for the 360-camera SDK type Options.
package com.melsatra.graphicpath.insmedia.previewer2;

public class Options {
    public void setBool(int p0, boolean hasNonLocalClip) {}
    public void setInt(int p0, int p1) {}
    public void setInt64(int p0, long p1) {}
}
