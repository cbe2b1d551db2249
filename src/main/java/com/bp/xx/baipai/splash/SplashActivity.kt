/*
 * Splash screen that first shows either a privacy agreement panel or the logo, app name and
 * progress animation, depending on isUserAgreementAccepted, and later routes onward through
 * TheRouter. onCreate calls initialization, which picks the visible panel before wiring the agree
 * and disagree buttons. Agreeing records acceptance and swaps to the main panel, and declining
 * closes the activity. The agreement text carries two colored clickable spans that open the web
 * route with a document link. When onStartNavigateProgress signals the end of the splash flow, the
 * activity goes to the intro route on a first cold start or to the home route otherwise, then
 * finishes.
 */
package com.bp.xx.baipai.splash

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bp.xx.baipai.databinding.ActivitySplashBinding
import com.bp.xx.flavors.R
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.splash.camera.BaseSplashActivity
import com.therouter.TheRouter

/**
 * @desc 开屏页（带用户隐私协议弹窗）
 *
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<ActivitySplashBinding>() {

    companion object {
        private const val TAG = "SplashActivity"
    }

    /**
     * Supplies the view binding for the generic base class, inflated from layoutInflater with no
     * parent view.
     */
    override fun bindingInflate(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * setupUi runs first, so the right panel is already visible before any click listener exists.
     */
    private fun initialization() {
        setupUi()
        setupListener()
    }

    /**
     * Calling finish after navigating removes the splash from the back stack, so pressing back on
     * the next screen does not return here.
     */
    private fun navigateToIntroActivity() {
        LogUtils.d(TAG, "[Navigate] 导向功能介绍页")
        TheRouter.build("feature/intro").navigation(this)
        finish()
    }

    private fun navigateToMainActivity() {
        LogUtils.d(TAG, "[Navigate] 导向主页")
        TheRouter.build("feature/home").navigation(this)
        finish()
    }

    /**
     * No finish here, so leaving the web page returns to the still visible agreement panel.
     */
    private fun navigateToWebActivity(redirectUrl: String) {
        TheRouter.build("feature/web")
            .withString("params_web_link", redirectUrl)
            .navigation(this)
    }

    private fun setupListener() {
        binding.apply {
            //同意用户协议
            tvAgree.setOnClickListener {
                // Acceptance is recorded before the panel switch; showMainUi only changes
                // visibility, and navigation still waits for onStartNavigateProgress.
                acceptUserAgreement()
                showMainUi()

            }
            //不同意
            //直接finish
            tvDisagree.setOnClickListener {
                // Nothing is recorded on decline; only this activity is closed.
                finish()
            }

        }
    }

    private fun setupUi() {
        if (isUserAgreementAccepted()) {
            LogUtils.d(TAG, "[Privacy] 已授予对应权限，展示主Ui")
            showMainUi()
        } else {
            LogUtils.w(TAG, "[Privacy] 未授予隐私权限，展示授权Ui")
            showPrivacyUi()
        }
    }

    /**
     * Exact inverse of showPrivacyUi: the agreement panel and the logo, name and progress views
     * are never visible together.
     */
    private fun showMainUi() {
        binding.flUserAgreement.visibility = View.GONE
        binding.ivLogo.visibility = View.VISIBLE
        binding.tvAppName.visibility = View.VISIBLE
        binding.lavProgressBar.visibility = View.VISIBLE
    }

    private fun showPrivacyUi() {
        // Text and spans are built before the panel becomes visible, so it never shows without its
        // links.
        showPrivacyText()
        binding.flUserAgreement.visibility = View.VISIBLE
        binding.ivLogo.visibility = View.GONE
        binding.tvAppName.visibility = View.GONE
        binding.lavProgressBar.visibility = View.GONE
    }

    /**
     *  用户协议文案
     */
    private fun showPrivacyText() {
        val userAgreementStr = getString(R.string.user_agreement_user_agreement)
        val privacyPolicyStr = getString(R.string.user_agreement_privacy_policy)

        // 用户协议
        val userAgreementText = getString(
            R.string.user_agreement_text,
            userAgreementStr,
            privacyPolicyStr
        )
        val userAgreementColor = ContextCompat.getColor(this, R.color.agreement_text_color)
        SpannableStringBuilder(userAgreementText).apply builder@{
            // lastIndexOf marks only the last occurrence; for example, with the phrase of length 4
            // found at index 5, the span covers 5 to 9, end exclusive.
            var start = userAgreementText.lastIndexOf(userAgreementStr)
            var end = start + userAgreementStr.length
            setSpan(
                ColorSpan(userAgreementColor) {
                    navigateToWebActivity("http://static.example/docs/1725444233381.html")
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = userAgreementText.lastIndexOf(privacyPolicyStr)
            end = start + privacyPolicyStr.length
            setSpan(
                ColorSpan(userAgreementColor) {
                    navigateToWebActivity("http://static.example/docs/privacy.html")
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUserAgreement.apply {
                text = this@builder
                // LinkMovementMethod is what lets taps reach ClickableSpan.onClick, and the
                // transparent highlight hides the tap background over the link.
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * 颜色Span
     */
    class ColorSpan(private val color: Int, private val block: ((View) -> Unit)) : ClickableSpan() {
        override fun onClick(widget: View) {
            block.invoke(widget)
        }

        /**
         * super applies the default link color and underline first; both are then overridden with
         * the stored color and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.apply {
                color = this@ColorSpan.color
                isUnderlineText = false
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialization()
    }

    /**
     *  触发开屏流程完结
     */
    override fun onStartNavigateProgress() {
        LogUtils.w(TAG, "[Splash] 开屏流程结束")
        // isFirstColdStart alone chooses between the intro and home routes.
        if (isFirstColdStart) {
            navigateToIntroActivity()
        } else {
            navigateToMainActivity()
        }
    }
}
