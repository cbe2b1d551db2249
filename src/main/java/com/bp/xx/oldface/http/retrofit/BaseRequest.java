/*
 * Holds the mutable description of one HTTP request and turns it into an OkHttp client and a
 * Retrofit builder for subclasses to run. The description covers the URL, method, headers, query,
 * form fields, raw body, log flag and cache config. Setters return this so calls can chain, and
 * the add methods create their maps on first use. RepeatRequest.buildCall calls configLog first,
 * so the log header matches mIsLog, and then newRetrofitBuilder, which derives a base URL from
 * mUrl.
 */
package com.bp.xx.oldface.http.retrofit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cache.CacheMode;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseRequest {
    /**
     * 缓存配置
     */
    public static class CacheConfig {
        /**
         * createClient checks only whether a CacheConfig is present; it does not read these
         * fields.
         */
        public CacheMode cache;
        public CacheControl cacheControl;
        public String cacheKey;

        public CacheConfig(CacheMode cache, CacheControl cacheControl, String cacheKey) {
            this.cache = cache;
            this.cacheControl = cacheControl;
            this.cacheKey = cacheKey;
        }

    }

    public enum RequestMethod {
        get, post, put, delete;//请求方式

        /**
         * Returns a fresh array on each call, in declaration order, so callers may modify it.
         */
        public static RequestMethod[] all() {
            return new RequestMethod[]{get, post, put, delete};
        }
    }

    // 请求url
    protected String mUrl;
    // 请求方式
    protected RequestMethod mMethod;

    /**
     * Request headers; null until addHeader or setHeaders runs, and buildCall replaces null with
     * an empty map.
     */
    protected Map<String, String> mHeaderMap;
    // get请求查询参数
    protected Map<String, String> mQueryMap;
    // post请求字段参数
    protected Map<String, String> mFieldMap;
    // post请求BODY参数
    protected RequestBody mRequestBody;
    // 日志是否打印
    protected boolean mIsLog = false;

    /**
     * When non-null, createClient returns a derived client instead of the shared one.
     */
    protected CacheConfig mRequestCache;

    public BaseRequest(String url, RequestMethod method) {
        mUrl = url;
        mMethod = method;
    }

    /**
     * post Form或put Form参数
     */
    public BaseRequest addField(String key, String value) {
        // The map is created on first use; because it is a HashMap, adding a key again overwrites
        // the earlier value.
        if (mFieldMap == null) {
            mFieldMap = new HashMap<>();
        }
        mFieldMap.put(key, value);
        return this;
    }

    /**
     * 添加Header
     */
    public BaseRequest addHeader(String key, String value) {
        if (mHeaderMap == null) {
            mHeaderMap = new HashMap<>();
        }
        mHeaderMap.put(key, value);
        return this;
    }

    /**
     * 添加Query
     */
    public BaseRequest addQuery(String key, String value) {
        if (mQueryMap == null) {
            mQueryMap = new HashMap<>();
        }
        mQueryMap.put(key, value);
        return this;
    }

    /**
     * 克隆
     */
    public void clone(BaseRequest clone) {
        // Copies references only, so both requests then share the same header, query and field
        // maps and the same body; an addHeader on one is seen by the other.
        mUrl = clone.mUrl;
        mMethod = clone.mMethod;
        mHeaderMap = clone.mHeaderMap;
        mQueryMap = clone.mQueryMap;
        mFieldMap = clone.mFieldMap;
        mRequestBody = clone.mRequestBody;
        mIsLog = clone.mIsLog;
        mRequestCache = clone.mRequestCache;
    }

    /**
     * Puts the URL under log_switch_key when logging is on and removes that key otherwise, so a
     * request reused after setLog(false) drops the header. It writes into mHeaderMap, so a map
     * shared through clone or setHeaders changes as well.
     */
    public void configLog() {
        if (mIsLog) {
            addHeader("log_switch_key", mUrl);
        } else {
            removeHeader("log_switch_key");
        }
    }

    /**
     * 创建客户端
     */
    public OkHttpClient createClient(Context context) {
        OkHttpClient client = HttpClientHolder.getInstance(context).getClient();
        // newBuilder().build() gives a separate client with the same settings, which shares the
        // holder client's connection pool and dispatcher.
        if (mRequestCache != null) {
            // 有缓存配置时使用新建的客户端实例
            client = client.newBuilder()
                    .build();


        }
        return client;
    }

    /**
     * 创建Retrofit Builder
     */
    public Retrofit.Builder newRetrofitBuilder(Context context) {
        return new Retrofit.Builder()
                .client(createClient(context))
                // 因为Retrofit必须加baseUrl，所以此处作个假的baseUrl，真正的url，通过@url的方式注解实现
                .baseUrl(HttpUrl.get(mUrl).resolve("./"));
    }

    /**
     * 移除Header
     */
    public BaseRequest removeHeader(String key) {
        if (mHeaderMap != null) {
            mHeaderMap.remove(key);
        }
        return this;
    }

    /**
     * Replaces the map outright; later addField calls write into the caller's map.
     */
    public BaseRequest setFieldMap(Map<String, String> fieldMap) {
        mFieldMap = fieldMap;
        return this;
    }

    /**
     * 设置请求Headers
     */
    public BaseRequest setHeaders(Map<String, String> headMap) {
        mHeaderMap = headMap;
        return this;
    }

    /**
     * 设置是否打印日志
     */
    public BaseRequest setLog(boolean log) {
        mIsLog = log;
        return this;
    }

    /**
     * get请求 查询参数Map
     */
    public BaseRequest setQueryMap(Map<String, String> queryMap) {
        mQueryMap = queryMap;
        return this;
    }

    /**
     * post单个参数(如json)
     */
    public BaseRequest setRequestBody(RequestBody params) {
        mRequestBody = params;
        return this;
    }

    public BaseRequest setRequestCache(CacheConfig requestCache) {
        mRequestCache = requestCache;
        return this;
    }


}
