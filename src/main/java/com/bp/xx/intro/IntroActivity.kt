/*
 * Shows a muted intro video picked from the package name and the purchase campaign, then opens the
 * home route when the user taps either button or when a five-second timer runs out. onCreate sets
 * the layout and calls initialization, which reports a view event, wires the buttons and starts
 * the timer before it tries the video, so a skipped or failed video still reaches the home screen.
 * Each exit reports a close event with its own entrance code. The player follows the activity's
 * pause, resume and destroy callbacks.
 */
package com.bp.xx.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.business.statistic.Art104
import com.bp.xx.camera.intro.databinding.ActivityIntroBinding
import com.bp.xx.common.base.ImmersiveActivity
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.videoPlayer.AssistPlayer
import com.therouter.TheRouter
import media.VideoSource

/**
 * [IntroActivity] 引导页
 */
@SuppressLint("CustomSplashScreen")
class IntroActivity : ImmersiveActivity() {

    /**
     * Inflated on first read in onCreate through setContentView; the buttons and the video
     * container come from this same layout instance.
     */
    private val binding by lazy { ActivityIntroBinding.inflate(layoutInflater) }

    //引导视频助手
    private var assistPlayer: AssistPlayer? = null
    //引导视频计时器
    private var videoTimer: CountDownTimer? = null

    /**
     * 初始化
     */
    private fun initialization() {
        uploadStatistic104FunctionView()
        setupUi()
        startCountdownTimer()
        playVideo()
    }

    /**
     * 跳转至主页
     */
    private fun navigateToMainActivity() {
        LogUtils.d(TAG,"[Navigate] 导向主页")
        TheRouter.build("feature/home").navigation(this)
        finish()
    }

    /**
     * 播放视频
     */
    private fun playVideo() {
        try {
            LogUtils.d(TAG,"[Intro] 展示引导视频")
            val source = VideoSource()
            // Lowercasing makes the campaign checks case-insensitive, while the package name is
            // compared as it is.
            val campaign = BuySdkHelper.buyChannelCampaign.lowercase()
            // Both checks match substrings and the first branch that matches wins; for example, a
            // package name containing baipai with campaign SummerMove becomes summermove, contains
            // move, and plays intro_3.mp4.
            if (packageName.contains("keyan")) {
                if (campaign.contains("cut")) {
                    source.add(VideoSource.of("video/intro_2.mp4"))
                }else {
                    source.add(VideoSource.of("video/intro_1.mp4"))
                }
            } else if (packageName.contains("baipai")) {
                if (campaign.contains("move")) {
                    source.add(VideoSource.of("video/intro_3.mp4"))
                } else if (campaign.contains("young")) {
                    source.add(VideoSource.of("video/intro_1.mp4"))
                } else {
                    source.add(VideoSource.of("video/intro_2.mp4"))
                }
            } else if (packageName.contains("huantu")) {
                if (campaign.contains("huzi")) {
                    source.add(VideoSource.of("video/intro_2.mp4"))
                } else {
                    source.add(VideoSource.of("video/intro_1.mp4"))
                }
            }else {
                // An unmatched package creates no player, so assistPlayer stays null and the
                // pause, resume and destroy calls do nothing, while the timer still navigates.
                return
            }
            // An exception from building the source or starting playback goes to the catch below,
            // which only logs it.
            assistPlayer = AssistPlayer(this,true)
            assistPlayer?.play(binding.videoContainer,source)
            assistPlayer?.mute()
        } catch(e:Exception){
            LogUtils.w(TAG,"[Intro] 播放失败, message: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun setupUi() {
        // Both buttons cancel the timer before navigating, so onFinish cannot report a second
        // close or navigate again; entrance 2 marks the close icon and 1 marks the try button.
        binding.imageViewClose.setOnClickListener {
            uploadStatistic104FunctionClick("2")
            uploadStatistic104FunctionClose("2")
            //关闭计时器
            videoTimer?.cancel()
            //导向主页
            navigateToMainActivity()
        }
        binding.tvTry.setOnClickListener {
            uploadStatistic104FunctionClick("1")
            uploadStatistic104FunctionClose("1")
            //关闭计时器
            videoTimer?.cancel()
            //导向主页
            navigateToMainActivity()
        }
    }

    /**
     * 创建计时器
     */
    private fun startCountdownTimer() {
        // Ticks every second, but only onFinish acts: after DEFAULT_COUNTDOWN_DURATION, 5000 ms,
        // it reports a close with entrance 3 and opens the home route.
        videoTimer = object : CountDownTimer(DEFAULT_COUNTDOWN_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                uploadStatistic104FunctionClose("3")
                //导向主页
                navigateToMainActivity()
            }
        }
        videoTimer?.start()
    }

    /**
     * 上报点击统计
     */
    private fun uploadStatistic104FunctionClick(entrance: String) {
        Art104.post104(
            operationCode = "function_click",
            entrance = entrance
        )
    }

    /**
     * 上报关闭统计
     */
    private fun uploadStatistic104FunctionClose(entrance: String) {
        Art104.post104(
            operationCode = "function_close",
            entrance = entrance
        )
    }

    /**
     * 上报曝光统计
     */
    private fun uploadStatistic104FunctionView() {
        Art104.post104(
            operationCode = "function_view"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialization()
    }

    /**
     * Cancelling here stops onFinish from navigating after the activity is gone, for example after
     * a button has already called finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        assistPlayer?.destroy()
        videoTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        assistPlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        assistPlayer?.resume()
    }

    companion object {
        private const val TAG = "IntroActivity"
        private const val DEFAULT_COUNTDOWN_DURATION = 5000L
    }
}
