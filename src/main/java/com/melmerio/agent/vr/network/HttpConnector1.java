package com.melmerio.agent.vr.network;

/**
 * The same camera connection as {@link HttpConnector}, under the name TakeVrPictureActivity1 uses.
 */
public class HttpConnector1 extends HttpConnector {
    public HttpConnector1(String ipAddress) {
        super(ipAddress);
    }
}
