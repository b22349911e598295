package com.melmerio.agent.vr.network;

/**
 * Progress of a capture on the camera, reported by {@link HttpConnector#takePicture}.
 */
public interface HttpEventListener {
    /** Each status poll: true once the capture is done. */
    void onCheckStatus(boolean newStatus);

    /** The camera stored a new file; its url identifies it. */
    void onObjectChanged(String latestCapturedFileId);

    void onCompleted();

    void onError(String errorMessage);
}
