/*
 * Retrofit interface for the graphics backend; intelligentArt posts with no body.
 */
package com.bp.xx.genderSwap.network.api

import com.bp.xx.genderSwap.network.response.GraphicsCommonResponse

import retrofit2.Response
import retrofit2.http.POST

interface GraphicsApi {

    @POST("/api/public/v1/graphics/intelligent_art")
    suspend fun intelligentArt(): Response<GraphicsCommonResponse<String>>
}
