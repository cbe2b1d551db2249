/*
 * Embeds a feed ad in Compose through a FrameLayout that AndroidView's factory creates once. The
 * ad is fetched by its virtual ID and loaded; once loaded it is shown in that container with the
 * same listener. A failed load, a failed show or a close calls onClose, so the caller can drop the
 * item.
 */
package com.bp.xx.baipai.main.ui.widget

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.proxy.core.IAdProxyListener

/**
 * The feed ad of [adVirtualId] in a container of its own: loaded, then shown there. [onClose] is
 * called once, when the ad is closed or cannot be loaded or shown, so the page hides it.
 */
@Composable
fun NativeAdItem(adVirtualId: String, onClose: () -> Unit) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { container ->
                val feedAd = AdModuleApi.getFeedAd(adVirtualId)
                feedAd.loadAd(context, null, object : IAdProxyListener {
                    // Passing this listener on to showAd lets show failures and closing reach the
                    // same callbacks.
                    override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) = feedAd.showAd(context, container, this)
                    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) = onClose()
                    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) = onClose()
                    override fun onAdClosed(adVirtualId: String) = onClose()
                })
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    )
}
