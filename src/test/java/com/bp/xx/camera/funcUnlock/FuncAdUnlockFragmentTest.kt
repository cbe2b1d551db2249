/*
 * Hosts FuncAdUnlockContainerFragment in a FragmentActivity's fcv_unlock container for a bought
 * user, counting the fragment results it sends under REQUEST_KEY as unlocks. The tests tap the
 * unlock button and check the panel, the unlock count and the statistics uploaded since setup, or
 * tap back and check that the host finishes. Attribution is reset after each test.
 */
package com.bp.xx.camera.funcUnlock

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.bp.xx.business.startBusiness
import com.cs.bd.buytracker.BuyTrackerSdk
import com.cs.statistic.StatisticsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.bp.xx.camera.genderSwap.R as HostR

/** The unlock panel in a host's fcv_unlock, as an analyze screen puts it there for a bought user. */
@RunWith(RobolectricTestRunner::class)
class FuncAdUnlockFragmentTest {
    private lateinit var activity: FragmentActivity
    /**
     * Counts fragment results delivered under REQUEST_KEY.
     */
    private var unlocks = 0
    /**
     * Size of the upload list at setup, so newEvents sees only the records uploaded after it.
     */
    private var uploaded = 0

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun view(id: Int) = activity.findViewById<View>(id)
    /** The 104 events since the host started, by code, object, entrance and tab. */
    private fun newEvents() = StatisticsManager.getUploaded104().drop(uploaded).map { it.split("||").subList(1, 5).joinToString("||") }
    private fun panel() = activity.supportFragmentManager.findFragmentById(HostR.id.fcv_unlock)

    @Before
    fun showThePanel() {
        startBusiness(RuntimeEnvironment.getApplication())
        // The bought attribution is set before the panel is built.
        BuyTrackerSdk.setAttribution(true, "summer")
        uploaded = StatisticsManager.getUploaded104().size
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The content view carries the host's fcv_unlock id, so the panel lands where an analyze
        // screen places it.
        activity.setContentView(FragmentContainerView(activity).apply { id = HostR.id.fcv_unlock })
        // Registered with the activity as its lifecycle owner before the fragment is committed.
        activity.supportFragmentManager.setFragmentResultListener(FuncAdUnlockContainerFragment.REQUEST_KEY, activity) { _, _ -> unlocks++ }
        activity.supportFragmentManager.commit { replace(HostR.id.fcv_unlock, FuncAdUnlockContainerFragment.newInstance("4")) }
        // Runs the commit so the panel's views exist before each test.
        idle()
    }

    @After
    fun organicAgain() = BuyTrackerSdk.setAttribution(false, "")

    @Test
    fun rewardedAdWatchedUnlocksTheFunctionForTheHost() {
        listOf(R.id.tv_pre_animal_unlock_title, R.id.vc_unlock_video, R.id.btn_unlock).forEach { assertTrue(view(it).isShown) }
        view(R.id.btn_unlock).performClick()
        // The loading layer shows right after the click, before the idle lets the ad flow run.
        assertTrue(view(R.id.fl_loading).isShown)
        idle()
        // One idle completes the whole rewarded flow; the panel then removes itself from the
        // container.
        assertEquals(1, unlocks)
        assertNull(panel())
        // The six records in the order the panel and the ad flow upload them; entrance 4 is the
        // argument given to newInstance.
        assertEquals(
            listOf("popup_reward_view||||||4", "popup_reward_click||1||||4", "ad_loading_view||||||4",
                "ad_fill||||-1||reward", "ad_show||||-1||reward", "ad_reward||||-1||reward"),
            newEvents(),
        )
    }

    @Test
    fun adClosedWithoutTheRewardKeepsThePanel() {
        // With skipNextReward set, the ad ends with no unlock, the button shown again and the
        // loading layer hidden.
        ATRewardVideoAd.skipNextReward = true
        view(R.id.btn_unlock).performClick()
        idle()
        assertEquals(0, unlocks)
        assertTrue(view(R.id.btn_unlock).isShown)
        assertFalse(view(R.id.fl_loading).isShown)
    }

    @Test
    fun backLeavesTheFlow() {
        // Back finishes the host without sending a result.
        view(R.id.btn_unlock_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(0, unlocks)
    }
}
