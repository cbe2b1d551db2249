/*
 * Turns flow events into 104 statistic uploads, one each for load result, show result, click and
 * reward. A subclass fixes the ad kind, and the other fields come from its constructor and from
 * the event. Events with no override here (load start, show start, close, dislike) upload nothing.
 */
package com.bp.xx.business.ad.proxy.statistic

import adinfo.AdInfoBean
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.util.AdStatistic

/**
 * The 104 events of an ad flow, through AdStatistic's uploader: ad_fill (load result), ad_show,
 * ad_click and ad_reward, with operation result 1 or 0. Fields: statisticObj = the caller's object,
 * entrance, tabCategory = the kind of ad, position = 1 on a first start (else 2, none for feeds),
 * aId = the virtual id, remark = the error code.
 */
abstract class AdProxyStatistic(
    private val kind: String,
    private val entrance: String,
    private val obj: String = "",
    private val isFirstStart: Boolean? = null,
) : IAdProxyListener {

    private fun upload(code: String, adVirtualId: String, result: Boolean, remark: String? = null) {
        // A null isFirstStart gives no position; true gives 1 and false gives 2.
        val position = isFirstStart?.let { if (it) "1" else "2" }
        // Nothing is uploaded while AdStatistic.uploader is null.
        AdStatistic.uploader?.upload104Statistic(
            code, obj, entrance, kind, position, null, adVirtualId, remark, if (result) 1 else 0
        )
    }

    override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) = upload("ad_fill", adVirtualId, true)

    /**
     * The error code goes into remark; a load timeout, for example, uploads ad_fill with result 0
     * and remark -1000.
     */
    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) =
        upload("ad_fill", adVirtualId, false, code.toString())

    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) =
        upload("ad_show", adVirtualId, true)

    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) =
        upload("ad_show", adVirtualId, false, code.toString())

    override fun onAdClicked(adVirtualId: String) = upload("ad_click", adVirtualId, true)

    /**
     * hasReward becomes the result, so a denied reward uploads ad_reward with 0.
     */
    override fun onAdEarnedReward(adVirtualId: String, hasReward: Boolean) = upload("ad_reward", adVirtualId, hasReward)
}

/**
 * Reward flows; isFirstStart sets the position.
 */
class AdProxyStatisticReward(isFirstStart: Boolean, entrance: String, obj: String) :
    AdProxyStatistic("reward", entrance, obj, isFirstStart)

class AdProxyStatisticInterstitial(isFirstStart: Boolean, entrance: String, obj: String) :
    AdProxyStatistic("interstitial", entrance, obj, isFirstStart)

/**
 * Feeds use the empty default obj and send no position.
 */
class AdProxyStatisticFeed(entrance: String) : AdProxyStatistic("feed", entrance)
