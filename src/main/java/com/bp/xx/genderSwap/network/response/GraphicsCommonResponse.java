/*
 * Generic envelope for the API answers; the field names match the JSON keys, so no name mapping is
 * needed.
 */
package com.bp.xx.genderSwap.network.response;

/**
 * The answer of the graphics and GoCloud APIs: {"error_code":0,"error_message":"","data":...};
 * error_code 0 is success. A Java class, so Moshi reads it by reflection.
 */
public class GraphicsCommonResponse<T> {
    public int error_code;
    public String error_message;
    public T data;
}
