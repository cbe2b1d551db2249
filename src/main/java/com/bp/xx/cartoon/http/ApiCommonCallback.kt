/*
 * Turns a Retrofit raw ResponseBody callback into a single GeniusHttpBean delivered to
 * resultNotify. Transport failures become netError, and HTTP errors, empty bodies, nonzero
 * error_code values and parse exceptions become serverError. Only an envelope with error_code 0
 * yields a bean carrying the Gson-parsed data object and its JSON text.
 */
package com.bp.xx.cartoon.http

import com.bp.xx.cartoon.been.GeniusHttpBean
import com.bp.xx.cartoon.been.GeniusHttpErrorType
import com.google.gson.GsonBuilder

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCommonCallback<T>(private val dataClass : Class<T>, private val resultNotify: (GeniusHttpBean<T?>)->Unit) :
    Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        resultNotify(GeniusHttpBean(GeniusHttpErrorType.netError, t.message ?: "unknown throwable", null))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            // The server's error body text becomes the message, falling back when there is none.
            resultNotify(GeniusHttpBean(GeniusHttpErrorType.serverError, response.errorBody()?.string() ?: "unknown error", null))
            return
        }
        val body = response.body()
        if (body == null) {
            resultNotify(GeniusHttpBean(GeniusHttpErrorType.serverError, "empty body", null))
            return
        }
        try {
            val bodyString = body.string()
            val jsonObject = JSONObject(bodyString)
            // A missing or non-integer error_code throws and lands in the catch below as
            // serverError.
            val errorCode = jsonObject.getInt("error_code")
            if (errorCode == 0) {
                // The data field must be a JSON object, so an array or primitive also ends up in
                // the catch.
                val dataJsonString = jsonObject.getJSONObject("data").toString()
                val gson = GsonBuilder().create()
                val notifyData = gson.fromJson(dataJsonString, dataClass)

                resultNotify(GeniusHttpBean(notifyData, dataJsonString))
            } else {
                // For example, error_code 7 with error_message "bad" produces the message "7|bad".
                resultNotify(GeniusHttpBean(GeniusHttpErrorType.serverError,"$errorCode|${jsonObject.getString("error_message")}", null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resultNotify(GeniusHttpBean(GeniusHttpErrorType.serverError, e.message ?: "unknown exception", null))
        }
    }
}
