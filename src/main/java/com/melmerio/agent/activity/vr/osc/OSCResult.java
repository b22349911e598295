package com.melmerio.agent.activity.vr.osc;

/**
 * One reply of the camera to an OSC request: whether it arrived with HTTP success, and its body
 * (or the failure's description).
 */
public class OSCResult {
    public final boolean successful;
    public final String result;

    public OSCResult(boolean successful, String result) {
        this.successful = successful;
        this.result = result;
    }
}
