/*
 * Wraps another RequestBody so that upload progress can be reported. Content type and length pass
 * straight through to the wrapped body. writeTo routes the wrapped body's bytes through a
 * CountingSink, which keeps a running total and calls the listener after every write that reaches
 * it. The listener must be non-null, because it is called without a check.
 */
package com.melmerio.agent.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {


    private RequestBody mRequestBody;
    private OnProgressListener mProgressListener;

    public ProgressRequestBody(RequestBody mRequestBody, OnProgressListener mProgressListener) {
        this.mRequestBody = mRequestBody;
        this.mProgressListener = mProgressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() {
        // A thrown IOException becomes -1, OkHttp's value for unknown length, and the listener
        // then receives -1 as the total.
        try {
            return mRequestBody.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink);
        // Because the buffer sits above the counter, the listener fires once per chunk the buffer
        // pushes down, not once per small write. The flush pushes the last partial chunk down so
        // the final progress report happens before writeTo returns.
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long byteWrite;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            byteWrite += byteCount;
            // The running total belongs to this CountingSink, and writeTo makes a new one on each
            // call, so a repeated write starts again from zero. For a 10000-byte body written as
            // 8192 and then 1808 bytes, the listener sees (8192, 10000) and then (10000, 10000).
            mProgressListener.OnProgress(byteWrite, contentLength());
        }
    }

    public interface OnProgressListener {
        void OnProgress(long currentSize, long totalSize);
    }

}
