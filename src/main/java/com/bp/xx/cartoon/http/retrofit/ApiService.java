/*
 * Declares the Retrofit endpoints behind every request: each method takes a full URL through @Url,
 * which overrides the builder's base URL, plus a header map and either query parameters, form
 * fields or a raw body. Every call yields the raw ResponseBody, so parsing is left to the caller's
 * Callback.
 */
package com.bp.xx.cartoon.http.retrofit;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public interface ApiService {
    @PUT
    @FormUrlEncoded
    Call<ResponseBody> putForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @PUT
    Call<ResponseBody> putBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> deleteForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @POST
    Call<ResponseBody> postBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
