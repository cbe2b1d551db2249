/*
 * Covers the privacy prompt on a first start where the user never agrees. Its two links open their
 * web pages above the splash without closing it. Disagree closes the splash and stores nothing, so
 * a fresh splash asks again. Each test installs the router's providers on the sandbox application
 * before building a splash.
 */
package com.bp.xx.baipai.splash

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.bp.xx.common.app.AppUserAgreement
import com.bp.xx.flavors.R
import com.bp.xx.modularproj.flowTasks
import com.bp.xx.modularproj.installManifestProviders
import com.bp.xx.modularproj.isDone
import com.bp.xx.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The first start's privacy prompt, in a process where the user does not agree. The instrumented
 * package (none is named so) only gives this class a sandbox, so a process, of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["splash.prompt"])
class SplashPromptTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() = installManifestProviders(app)

    /**
     * Builds a new SplashActivity and runs it to resumed; calling it twice gives two separate
     * splashes.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun promptLinksOpenTheirPagesAboveTheSplash() {
        val splash = splash()
        assertEquals(View.VISIBLE, splash.binding.flUserAgreement.visibility)
        assertEquals(View.GONE, splash.binding.lavProgressBar.visibility)
        val text = splash.binding.tvUserAgreement.text as Spanned
        // The prompt's clickable parts are ColorSpan spans; their order in the text must match the
        // string pair and the URL list, since zip pairs them by position.
        val links = text.getSpans(0, text.length, SplashActivity.ColorSpan::class.java)
        assertEquals(
            listOf(splash.getString(R.string.user_agreement_user_agreement), splash.getString(R.string.user_agreement_privacy_policy)),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        val urls = listOf("http://static.example/docs/1725444233381.html", "http://static.example/docs/privacy.html")
        // Starting from black, each span must repaint to the agreement colour with no underline,
        // then a click must start WebActivity loading that link's page.
        links.zip(urls).forEach { (link, url) ->
            val paint = TextPaint().apply { color = Color.BLACK }
            link.updateDrawState(paint)
            assertEquals(ContextCompat.getColor(splash, R.color.agreement_text_color), paint.color)
            assertFalse(paint.isUnderlineText)

            link.onClick(splash.binding.tvUserAgreement)
            // nextStarted takes each intent off the queue, so the second link's click is checked
            // against its own start.
            val page = nextStarted()!!
            assertEquals(WebActivity::class.java.name, page.component?.className)
            // The web page is really set up, so the URL checked is the one its WebView loaded, not
            // just an extra in the intent.
            val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
        // Opening both links leaves the splash in place.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun disagreeClosesKeepingNothingSoTheNextStartAsksAgain() {
        val splash = splash()
        // Disagree must finish the splash, keep the agreement unaccepted and leave
        // business_init_agreed not done.
        splash.binding.tvDisagree.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppUserAgreement.isUserAgreementAccepted)
        assertFalse(flowTasks().getValue("business_init_agreed").isDone())
        // A second splash in the same process shows the prompt again, as nothing was kept.
        assertEquals(View.VISIBLE, splash().binding.flUserAgreement.visibility)
    }
}
