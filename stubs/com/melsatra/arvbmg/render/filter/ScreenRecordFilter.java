// Stand-in for the camera SDK's ScreenRecordFilter: the render filter whose frames a screen recording takes.
package com.melsatra.arvbmg.render.filter;

public class ScreenRecordFilter {
    private boolean recordStart;

    public boolean isRecordStart() {
        return recordStart;
    }

    public void setRecordStart(boolean recordStart) {
        this.recordStart = recordStart;
    }
}
