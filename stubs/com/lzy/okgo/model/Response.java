// Stand-in for OkGo's Response: the outcome of one request (the converted body, or the failure).
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }
}
