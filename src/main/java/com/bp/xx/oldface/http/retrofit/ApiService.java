/*
 * Declares the Retrofit endpoints that RepeatRequest.buildCall chooses from. Each method takes a
 * full request URL through @Url, which replaces the builder's base URL, plus a header map and one
 * of three payloads: a query map, form fields or a raw RequestBody. Results come back as raw
 * ResponseBody, so the Retrofit instance needs no converter factory.
 */
package com.bp.xx.oldface.http.retrofit;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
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

public interface ApiService {
    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @POST
    Call<ResponseBody> postBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PUT
    Call<ResponseBody> putBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> putForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


}
