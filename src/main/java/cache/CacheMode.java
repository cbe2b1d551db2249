/*
 * Two cache policies a request can choose; the enum carries no behaviour.
 */
package cache;

/**
 * How a request uses the HTTP cache.
 */
public enum CacheMode {
    cache_after_net_fail, cache_both
}
