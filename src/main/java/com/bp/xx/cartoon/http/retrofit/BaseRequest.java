/*
 * Holds the mutable description of one HTTP call (URL, method, headers, query, form fields, body,
 * log flag and cache settings), which subclasses turn into a Retrofit call. Builder-style methods
 * return this so they chain, and the maps start null and are created on first add.
 * newRetrofitBuilder combines the shared OkHttp client from HttpClientHolder with a base URL
 * derived from mUrl.
 */
package com.bp.xx.cartoon.http.retrofit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseRequest {
    public enum HttpMethod {
        get,
        post,
        put,
        delete;

        public static HttpMethod[] allMethods() {
            return new HttpMethod[]{get, post, put, delete};
        }
    }

    /**
     * Cache settings carried with a request; in this class only whether one is set matters, in
     * createClient.
     */
    public static class CacheConfig {
        public cache.CacheMode cache;
        public CacheControl cacheControl;
        public String cacheKey;

        public CacheConfig(cache.CacheMode cacheMode, CacheControl cacheControl, String cacheKey) {
            this.cache = cacheMode;
            this.cacheControl = cacheControl;
            this.cacheKey = cacheKey;
        }
    }

    /**
     * Each map is null until the first add call or a setter; setters keep the caller's map itself,
     * so later adds write into it.
     */
    protected Map<String, String> mFieldMap;
    protected Map<String, String> mHeaderMap;
    protected boolean mIsLog = false;
    protected HttpMethod mMethod;
    protected Map<String, String> mQueryMap;
    protected RequestBody mRequestBody;
    protected CacheConfig mRequestCache;
    protected String mUrl;

    public BaseRequest(String url, HttpMethod httpMethod) {
        this.mUrl = url;
        this.mMethod = httpMethod;
    }

    /**
     * Creates the map on first use, and a repeated key overwrites the earlier value; addHeader and
     * addQuery follow the same pattern.
     */
    public BaseRequest addField(String key, String value) {
        if (this.mFieldMap == null) {
            this.mFieldMap = new HashMap();
        }
        this.mFieldMap.put(key, value);
        return this;
    }

    public BaseRequest addHeader(String key, String value) {
        if (this.mHeaderMap == null) {
            this.mHeaderMap = new HashMap();
        }
        this.mHeaderMap.put(key, value);
        return this;
    }

    public BaseRequest addQuery(String key, String value) {
        if (this.mQueryMap == null) {
            this.mQueryMap = new HashMap();
        }
        this.mQueryMap.put(key, value);
        return this;
    }

    /**
     * Copies references, not contents: afterwards both requests share the same maps and body, so a
     * header added on one shows up on the other once the map exists.
     */
    public void clone(BaseRequest baseRequest) {
        this.mUrl = baseRequest.mUrl;
        this.mMethod = baseRequest.mMethod;
        this.mHeaderMap = baseRequest.mHeaderMap;
        this.mQueryMap = baseRequest.mQueryMap;
        this.mFieldMap = baseRequest.mFieldMap;
        this.mRequestBody = baseRequest.mRequestBody;
        this.mIsLog = baseRequest.mIsLog;
        this.mRequestCache = baseRequest.mRequestCache;
    }

    /**
     * With logging on, the header log_switch_key carries the URL; with it off the header is
     * removed, which also removes it from any request sharing this map.
     */
    public void configLog() {
        if (this.mIsLog) {
            addHeader("log_switch_key", this.mUrl);
        } else {
            removeHeader("log_switch_key");
        }
    }

    /**
     * Any CacheConfig yields a separate client built from the shared one's settings; without one
     * the shared singleton is returned as is.
     */
    public OkHttpClient createClient(Context context) {
        OkHttpClient client = HttpClientHolder.getInstance(context).getClient();
        CacheConfig cacheConfig = this.mRequestCache;
        if (cacheConfig != null) {
            return client.newBuilder().build();
        }
        return client;
    }

    public Retrofit.Builder newRetrofitBuilder(Context context) {
        Retrofit.Builder builder = new Retrofit.Builder().client(createClient(context));
        // Example: "host/api/v2/list" gives the base "host/api/v2/". mUrl must not be null.
        // Base URL is the path up to and including its last '/' ("host" gives "host/")
        return builder.baseUrl(HttpUrl.get(this.mUrl).resolve("./"));
    }

    public BaseRequest removeHeader(String key) {
        Map<String, String> map = this.mHeaderMap;
        if (map != null) {
            map.remove(key);
        }
        return this;
    }

    public BaseRequest setFieldMap(Map<String, String> map) {
        this.mFieldMap = map;
        return this;
    }

    public BaseRequest setHeaders(Map<String, String> map) {
        this.mHeaderMap = map;
        return this;
    }

    public BaseRequest setLog(boolean isLog) {
        this.mIsLog = isLog;
        return this;
    }

    public BaseRequest setQueryMap(Map<String, String> map) {
        this.mQueryMap = map;
        return this;
    }

    public BaseRequest setRequestBody(RequestBody requestBody) {
        this.mRequestBody = requestBody;
        return this;
    }

    public BaseRequest setRequestCache(CacheConfig cacheConfig) {
        this.mRequestCache = cacheConfig;
        return this;
    }
}
