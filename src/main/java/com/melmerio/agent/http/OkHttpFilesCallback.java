/*
 * Upload callback contract: the same failure and response methods as OkHttpCallback, plus
 * onUploading, which reports progress as a float.
 */
package com.melmerio.agent.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 带上传进度的回调接口
 */

public interface OkHttpFilesCallback<T> {
	public void onFailure(Call call, IOException e);
	public void onResponse( HttpResponse<T> response) throws IOException;
	public void onUploading(float count);

}
