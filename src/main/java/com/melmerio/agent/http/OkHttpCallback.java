/*
 * Result contract for request helpers: onFailure receives the call and its IOException, and
 * onResponse receives the parsed HttpResponse.
 */
package com.melmerio.agent.http;

import java.io.IOException;

import okhttp3.Call;

public interface OkHttpCallback<T> {
	public void onFailure(Call call, IOException e);
	public void onResponse( HttpResponse<T> response) throws IOException;
}
