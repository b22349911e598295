// Stand-in for the 360-camera SDK type Options.
package com.melsatra.graphicpath.insmedia.previewer2;

public class Options {
    public void setBool(int key, boolean value) {}
    public void setInt(int key, int value) {}
    public void setInt64(int key, long value) {}
}
