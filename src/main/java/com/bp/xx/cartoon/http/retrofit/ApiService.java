package com.bp.xx.cartoon.http.retrofit;

import java.util.Map;

import mb.a_2;
import mb.b_2;
import mb.d_2;
import mb.e;
import mb.f;
import mb.j_2;
import mb.o_2;
import mb.p_2;
import mb.u_2;
import mb.y_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Each call takes the full request URL first and the header map second, and returns the raw
 * ResponseBody. buildCall picks the method from HttpMethod and from whether a body is set.
 */
public interface ApiService {
    @p_2
    @e
    Call<ResponseBody> putForm(@y_2 String str, @j_2 Map<String, String> map, @d_2 Map<String, String> map2);

    @p_2
    Call<ResponseBody> putBody(@y_2 String str, @j_2 Map<String, String> map, @a_2 RequestBody requestBody);

    @b_2
    @e
    Call<ResponseBody> postForm(@y_2 String str, @j_2 Map<String, String> map, @d_2 Map<String, String> map2);

    @o_2
    Call<ResponseBody> postBody(@y_2 String str, @j_2 Map<String, String> map, @a_2 RequestBody requestBody);

    @o_2
    @e
    Call<ResponseBody> postFormWithHeaders(@y_2 String str, @j_2 Map<String, String> map, @d_2 Map<String, String> map2);

    @f
    Call<ResponseBody> getWithQuery(@y_2 String str, @j_2 Map<String, String> map, @u_2 Map<String, String> map2);

    @b_2
    Call<ResponseBody> deleteBody(@y_2 String str, @j_2 Map<String, String> map, @a_2 RequestBody requestBody);
}
