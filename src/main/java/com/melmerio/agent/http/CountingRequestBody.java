/*
 * Wraps a request body and progress listener by passing both straight to ProgressRequestBody's
 * constructor.
 */
package com.melmerio.agent.http;

import okhttp3.RequestBody;

/**
 * 上传文件的进度监听
 */
public class CountingRequestBody extends ProgressRequestBody {
    public CountingRequestBody(RequestBody delegate, OnProgressListener listener) {
        super(delegate, listener);
    }
}
