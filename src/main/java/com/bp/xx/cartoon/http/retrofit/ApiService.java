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

/**
 * Each call takes the full request URL first and the header map second, and returns the raw
 * ResponseBody. buildCall picks the method from HttpMethod and from whether a body is set.
 */
public interface ApiService {
    @PUT
    @FormUrlEncoded
    Call<ResponseBody> putForm(@Url String str, @HeaderMap Map<String, String> map, @FieldMap Map<String, String> map2);

    @PUT
    Call<ResponseBody> putBody(@Url String str, @HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> postForm(@Url String str, @HeaderMap Map<String, String> map, @FieldMap Map<String, String> map2);

    @POST
    Call<ResponseBody> postBody(@Url String str, @HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> postFormWithHeaders(@Url String str, @HeaderMap Map<String, String> map, @FieldMap Map<String, String> map2);

    @GET
    Call<ResponseBody> getWithQuery(@Url String str, @HeaderMap Map<String, String> map, @QueryMap Map<String, String> map2);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBody(@Url String str, @HeaderMap Map<String, String> map, @Body RequestBody requestBody);
}
