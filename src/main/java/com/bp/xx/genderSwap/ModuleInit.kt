/*
 * Passes the context on to NetworkModule.init, which is the only work this task does.
 */
package com.bp.xx.genderSwap

import android.content.Context
import com.bp.xx.genderSwap.network.NetworkModule

/**
 * Flow task genderSwap_init (after business_init_agreed): the device snapshot of the gender-swap
 * services.
 */
fun moduleInit(context: Context) {
    NetworkModule.init(context)
}
