package com.melmerio.agent.activity.vr.osc.callback;

public interface IOscCallback {

    /**
     * No-op default, so implementers only have to handle success and error.
     */
    default void onStartRequest() {
    }

    /**
     * 请求成功回调
     *
     * @param result JSON
     */
    void onSuccessful(final Object result);

    /**
     * 请求异常回调
     *
     * @param error exp
     */
    void onError(String error);
}
