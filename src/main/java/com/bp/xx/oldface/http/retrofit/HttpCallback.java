/*
 * Declares no methods; RepeatRequest only stores an instance through setCallback.
 */
package com.bp.xx.oldface.http.retrofit;

public interface HttpCallback {
}
