/*
 * Holds the result image URL of a cartoon report; null when the field is absent.
 */
package com.bp.xx.cartoon.been.cartoon

data class CartoonReportDTO(val result_url: String? = null)
