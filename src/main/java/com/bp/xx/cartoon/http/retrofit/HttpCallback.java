/*
 * Empty interface; RepeatableRequest stores instances through its setCallback overload.
 */
package com.bp.xx.cartoon.http.retrofit;

public interface HttpCallback {
}
