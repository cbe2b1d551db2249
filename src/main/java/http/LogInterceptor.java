/*
 * For a marked request, intercept strips Accept-Encoding, logs the URL, cache control, body from
 * bodyToString, connection and headers, and then times chain.proceed. It then logs a warn-level
 * summary and two info lines with the status, cache or network source, headers and the first
 * splitIntoChunks piece of a peeked response body. A network IOException is logged with its stack
 * trace and rethrown, so callers still see the failure. Every log line goes through LogUtils under
 * one tag, and the request and response lines share the request's hashCode as a prefix.
 */
package http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bp.xx.framework.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Logs request and response only for requests that carry the log_switch_key header. All other
 * requests pass through unchanged.
 */
public class LogInterceptor implements Interceptor {
    /**
     * The constructor ignores its Context, so getInstance returns this one shared object whatever
     * context is given.
     */
    public static final LogInterceptor INSTANCE = new LogInterceptor(null);

    /**
     * Keeps no state, so every instance behaves the same as INSTANCE.
     */
    public LogInterceptor(Context context) {
    }

    public static LogInterceptor getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Returns the body as UTF-8 text. Returns null when the request or its body is null, or when
     * writing it throws IOException.
     */
    public static String bodyToString(final Request request) {
        if (request == null) {
            return null;
        }
        final RequestBody body = request.body();
        if (body == null) {
            return null;
        }
        try {
            // The copy built by newBuilder shares the original's body object. writeTo streams that
            // body into an in-memory Buffer, which is then read back as UTF-8.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits text into pieces of at most 3072 chars. Empty or null input gives one empty string.
     * For example, 7000 chars give chunks of 3072, 3072 and 856.
     */
    public static String[] splitIntoChunks(String string) {
        if (TextUtils.isEmpty(string)) {
            return new String[]{""};
        }
        int LOG_MAX_SIZE = 3072;
        // Ceiling division: 6144 chars give exactly 2 chunks, 6145 give 3.
        final int chunkCount = string.length() / LOG_MAX_SIZE + (string.length() % LOG_MAX_SIZE != 0 ? 1 : 0);     // split by 3072 chars
        String[] chunks = new String[chunkCount];
        // All chunks but the last are full 3072-char slices. For 7000 chars, i runs over 0 and 1,
        // giving the ranges [0,3072) and [3072,6144).
        for (int i = 0; i < chunkCount - 1; i++) {
            chunks[i] = string.substring(i * LOG_MAX_SIZE, (i + 1) * LOG_MAX_SIZE);
        }
        // The last chunk takes the remainder and may be shorter than 3072.
        chunks[chunkCount - 1] = string.substring((chunkCount - 1) * LOG_MAX_SIZE);
        // Never empty: even null input yields a one-element array, so callers can always read
        // index 0.
        return chunks;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Logged before the header check, so it appears for every request, including the
        // pass-through path.
        LogUtils.i("GeniusArtApi", "LogInterceptor#intercept() enter");
        Request original = chain.request();
        // Only the header's presence is tested and its value is never read. The header is not
        // removed, so it travels on with the request.
        if (original.header("log_switch_key") != null) {
            // Only the logged path drops Accept-Encoding. Requests without log_switch_key keep it.
            original = original.newBuilder().removeHeader("Accept-Encoding").build();
            // Elapsed nanoTime divided by 1e6 gives milliseconds. For example, 12,500,000 ns logs
            // as 12.5ms.
            long httpStartTime = System.nanoTime();
            // The hashCode prefix pairs this line with the response lines below. bodyToString
            // yields null for a request without a body, which prints as the text null.
            LogUtils.i("GeniusArtApi", String.format("%d发送请求 %s  %n"
                            + "CacheControl:%s %n"
                            + "body: %s %n"
                            + "on connection: %s %n"
                            + "报文headers:%n%s",
                    original.hashCode(),
                    original.url(),
                    original.cacheControl(),
                    bodyToString(original),
                    chain.connection() == null ? "" : chain.connection().toString(),
                    original.headers()));

            // Stays null only until proceed returns, because the catch block always rethrows. The
            // code below therefore always has a response.
            Response originalResponse = null;
            try {
                originalResponse = chain.proceed(original);
            } catch (IOException e) {
                // 打印一下网络连接失败的报错信息
                LogUtils.w("GeniusArtApi", "[http_simple] fail-->url:" + original.url());
                LogUtils.w("GeniusArtApi", "[LogInterceptor#intercept] network fail-->url:" + original.url() + "\n" + Log.getStackTraceString(e));
                // 此处要再次将原异常对象上抛
                throw e;
            }
            // Taken right after proceed returns and before the body is peeked, so peeking and
            // chunking are not counted in the logged time.
            long httpEndTime = System.nanoTime();
            // peekBody copies up to 1048576 bytes without consuming the response body, so the
            // caller can still read it in full.
            String[] bodyChunks = splitIntoChunks(originalResponse.peekBody(1048576).string());
            // A one-line summary at warn level. The source reads cache whenever cacheResponse is
            // non-null, and network otherwise.
            LogUtils.w("GeniusArtApi", "[http_simple] success, from "
                    + (originalResponse.cacheResponse() != null ? "cache" : "network")
                    + "-->url:" + original.url());
            // The URL and request CacheControl here come from originalResponse.request(), not from
            // original.
            LogUtils.i("GeniusArtApi", String.format("%d接收响应: [%s] %n响应码：%d %n耗时：%.1fms, from %s %n请求CacheControl:%s %n报文headers：%n%s",
                    original.hashCode(),
                    originalResponse.request().url(),
                    originalResponse.code(),
                    (httpEndTime - httpStartTime) / 1e6,
                    originalResponse.cacheResponse() != null ? "cache" : "network",
                    originalResponse.request().cacheControl(),
                    originalResponse.headers()));
            // Only the first chunk of the peeked body, at most 3072 chars, is logged.
            LogUtils.i("GeniusArtApi", String.format("%d接收响应: [%s] %n返回数据:【%s】",
                    original.hashCode(),
                    originalResponse.request().url(),
                    bodyChunks[0]));
            // The response goes back exactly as proceed returned it, with no header or body
            // changed.
            return originalResponse;
        } else {
            // Without the header nothing is logged and the request goes on as is.
            return chain.proceed(original);
        }
    }
}
