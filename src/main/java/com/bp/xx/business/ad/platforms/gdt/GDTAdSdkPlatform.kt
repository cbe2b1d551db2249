/*
 * Registers GDT as a platform not bundled here; it yields no loader.
 */
package com.bp.xx.business.ad.platforms.gdt

import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.platforms.AbsentAdSdkPlatform

object GDTAdSdkPlatform : AbsentAdSdkPlatform(ConstAdPlatform.GDT)
