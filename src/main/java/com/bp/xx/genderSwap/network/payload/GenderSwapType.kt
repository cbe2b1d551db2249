/*
 * Holds the int codes 0 and 1 for the two swap directions; SOURCE retention drops the annotation
 * after compiling.
 */
package com.bp.xx.genderSwap.network.payload

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class GenderSwapType {
    companion object {
        const val ToFemale: Int = 0
        const val ToMale: Int = 1
    }
}
