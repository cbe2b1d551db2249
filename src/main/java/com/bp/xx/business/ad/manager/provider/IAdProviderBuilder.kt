/*
 * Creates the IAdProvider to use for a given context.
 */
package com.bp.xx.business.ad.manager.provider

import android.content.Context

interface IAdProviderBuilder {
    fun getAdProvider(context: Context): IAdProvider
}
