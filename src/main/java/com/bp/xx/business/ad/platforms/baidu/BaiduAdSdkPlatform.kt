/*
 * Registers Baidu as a platform not bundled here; it yields no loader.
 */
package com.bp.xx.business.ad.platforms.baidu

import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.platforms.AbsentAdSdkPlatform

object BaiduAdSdkPlatform : AbsentAdSdkPlatform(ConstAdPlatform.Baidu)
