/*
 * Keeps a process-wide map from request keys to Callback objects; RepeatRequestInterceptor looks
 * up the key of each answered request here and runs the callback it finds.
 */
package http;

import java.util.HashMap;

/**
 * 请求结束回调注册
 */
public class CallbackRegistry {
    public final HashMap callbacks = new HashMap();

    public static CallbackRegistry instance;

    /**
     * Lazily creates the shared registry with double-checked locking, so the lock is taken only
     * while instance is still null.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the callback stored under requestKey, if there is one.
     */
    public void notifyCallback(String requestKey) {
        Callback callback = (Callback) callbacks.get(requestKey);
        if (callback != null) {
            callback.invoke();
        }
    }

    public abstract class Callback {

        public abstract void invoke();
    }
}
