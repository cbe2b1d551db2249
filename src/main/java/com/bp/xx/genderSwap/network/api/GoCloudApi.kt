/*
 * Retrofit interface whose genderSwap posts a GenderSwapPayload as JSON and returns the raw
 * Response, so HTTP errors arrive as unsuccessful responses, not exceptions.
 */
package com.bp.xx.genderSwap.network.api

import com.bp.xx.genderSwap.network.payload.GenderSwapPayload
import com.bp.xx.genderSwap.network.response.GenderSwapResultDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GoCloudApi {

    @POST("/api/v1/swap_gender")
    suspend fun genderSwap(@Body payload: GenderSwapPayload): Response<GenderSwapResultDTO>
}
