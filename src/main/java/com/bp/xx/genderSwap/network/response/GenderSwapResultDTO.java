/*
 * Typed answer of the gender swap call: the shared envelope, with data holding a Result that
 * carries result_url.
 */
package com.bp.xx.genderSwap.network.response;

/**
 * The answer of /api/v1/swap_gender: data.result_url is the swapped image.
 */
public class GenderSwapResultDTO extends GraphicsCommonResponse<GenderSwapResultDTO.Result> {
    public static class Result {
        public String result_url;
    }
}
