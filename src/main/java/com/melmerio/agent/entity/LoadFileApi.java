/*
 * Retrofit interface whose @Url argument replaces the base URL, returning the raw ResponseBody
 * unparsed.
 */
package com.melmerio.agent.entity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
