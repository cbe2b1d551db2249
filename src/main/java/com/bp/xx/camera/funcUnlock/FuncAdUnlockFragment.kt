/*
 * Two fragments make up the unlock flow. The container sits in the host's fcv_unlock and adds
 * FuncAdUnlockFragment as its child, passing its own arguments on; the child shows the panel and
 * the rewarded ad. The child reaches the container through parentFragment to report a finished
 * unlock, and the container turns that into a fragment result and removes itself. tabCategory
 * travels through the arguments and tags every statistic the panel sends.
 */
package com.bp.xx.camera.funcUnlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.camera.funcUnlock.databinding.FragContainerFuncAdUnlockBinding
import com.bp.xx.camera.funcUnlock.databinding.FragFuncAdUnlockBinding
import com.bp.xx.flavors.configs.ConfigAd
import com.bp.xx.oldface.statistic.FunctionStatistic

/**
 * What an analyze screen puts in its fcv_unlock for a bought user (FaceAnalyzeViewModel's
 * ShowUnlockPanel): it holds the unlock panel. Once the panel's rewarded ad has been watched it
 * removes itself and sets the result [REQUEST_KEY] on its fragment manager; the host listens for
 * it and goes on (onUnlockFunc).
 */
class FuncAdUnlockContainerFragment : Fragment() {

    companion object {
        const val REQUEST_KEY = "func_ad_unlock"
        internal const val ARG_TAB_CATEGORY = "tabCategory"

        /** tabCategory: the function, as FunctionStatistic reports it ("4" gender swap...). */
        fun newInstance(tabCategory: String) = FuncAdUnlockContainerFragment().apply {
            // Kept in arguments so it survives recreation of the fragment.
            arguments = bundleOf(ARG_TAB_CATEGORY to tabCategory)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragContainerFuncAdUnlockBinding()
        binding.rootView = inflater.inflate(R.layout.frag_container_func_ad_unlock, container, false) as FragmentContainerView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the child itself; replacing again
        // would rebuild the panel.
        if (savedInstanceState == null) {
            childFragmentManager.commit { replace(R.id.fragment_container_view, FuncAdUnlockFragment::class.java, arguments) }
        }
    }

    internal fun onUnlocked() {
        // A late ad callback after the container has left its manager does nothing.
        if (!isAdded) return
        // The result is set before the removal, so the listening host gets it as this fragment
        // goes.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
        parentFragmentManager.commit { remove(this@FuncAdUnlockContainerFragment) }
    }
}

/**
 * The unlock panel: title, preview and the unlock button, which shows the loading view and the
 * rewarded ad of the rewardFunction slot; a reward, then the ad closed, unlocks. Back leaves the
 * flow as the system's Back does.
 */
class FuncAdUnlockFragment : Fragment() {

    /**
     * Null outside the view's lifetime; it is used through safe calls, so an ad event after
     * onDestroyView does nothing.
     */
    private var binding: FragFuncAdUnlockBinding? = null

    /**
     * A missing argument reads as empty.
     */
    private val tabCategory get() = requireArguments().getString(FuncAdUnlockContainerFragment.ARG_TAB_CATEGORY, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragFuncAdUnlockBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // Reported only on first creation, not again after a configuration change.
        if (savedInstanceState == null) FunctionStatistic.popupRewardView(tabCategory)
        binding.btnUnlockBack.setOnClickListener {
            // "2" is the back click and "1" below is the unlock click, in FunctionStatistic's
            // popup click report.
            FunctionStatistic.popupRewardViewClick("2", tabCategory)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnUnlock.setOnClickListener {
            FunctionStatistic.popupRewardViewClick("1", tabCategory)
            showRewardAd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showLoading(show: Boolean) {
        binding?.flLoading?.isVisible = show
    }

    private fun showRewardAd() {
        showLoading(true)
        FunctionStatistic.adLoadingView(tabCategory)
        // Trigger mode means a click with no ad ready starts a load and shows the ad when it
        // arrives, with the loading view up meanwhile.
        AdModuleApi.getFullScreenAd(ConfigAd.AdVId.rewardFunction.toString(), isTriggerMode = true, statisticRewardAd = true)
            .showAd(requireActivity(), object : IAdProxyListener {
                // Remembers the reward until the ad closes; the unlock only happens on close,
                // after the ad is gone.
                private var earned = false

                // Either failure only hides the loading view; the panel stays, so the user can try
                // again.
                override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) = showLoading(false)

                override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) = showLoading(false)

                override fun onAdEarnedReward(adVirtualId: String, hasReward: Boolean) {
                    earned = hasReward
                }

                override fun onAdClosed(adVirtualId: String) {
                    showLoading(false)
                    // Without a reward nothing unlocks: closing the ad early leaves the panel up.
                    if (earned) (parentFragment as? FuncAdUnlockContainerFragment)?.onUnlocked()
                }
            })
    }
}
