/*
 * Shows one web page in the layout's WebView, loading the address taken from the intent when the
 * activity is created.
 */
package com.bp.xx.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.flavors.R
import com.bp.xx.framework.utils.LogUtils

/**
 * 网页页（路由 feature/web）: shows the page whose address comes in the String extra
 * [PARAMS_WEB_LINK], such as the user agreement and privacy policy opened from the splash.
 */
class WebActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "WebActivity"
        const val PARAMS_WEB_LINK = "params_web_link"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // A missing extra becomes an empty string and is loaded as is.
        val link = intent.getStringExtra(PARAMS_WEB_LINK).orEmpty()
        LogUtils.d(TAG, "[Web] 打开网页: $link")
        findViewById<WebView>(R.id.web_view).apply {
            // Links inside the document open in this page rather than in a browser.
            webViewClient = WebViewClient()
            // No WebSettings are changed, so JavaScript stays at the WebView default, which is
            // off.
            loadUrl(link)
        }
    }
}
