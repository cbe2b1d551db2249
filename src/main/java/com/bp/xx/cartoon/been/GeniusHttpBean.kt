/*
 * Carries one response of the graphics API: either the parsed data with its JSON text, or an error
 * typed as a network or server failure that may still hold data.
 */
package com.bp.xx.cartoon.been

enum class GeniusHttpErrorType { netError, serverError }

class GeniusHttpError(val type: GeniusHttpErrorType, val message: String)

/**
 * One answer of the graphics API: the parsed data with its JSON text, or an error.
 */
class GeniusHttpBean<T> private constructor(val dataObj: T?, val dataJson: String?, val error: GeniusHttpError?) {
    /**
     * The error form never keeps JSON text.
     */
    constructor(type: GeniusHttpErrorType, message: String, data: T?) : this(data, null, GeniusHttpError(type, message))

    constructor(data: T, dataJson: String) : this(data, dataJson, null)
}
