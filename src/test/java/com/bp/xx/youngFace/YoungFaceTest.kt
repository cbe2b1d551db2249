/*
 * Runs the young-face flow through the same FaceFlowTest helpers, with its own instrumented
 * package and the old-face layout ids. It checks ages 5, 10 and 18, that save asks for the
 * permission, and the failure toasts.
 */
package com.bp.xx.youngFace

import android.view.View
import com.bp.xx.camera.oldFace.R
import com.bp.xx.common.R as CommonR
import com.bp.xx.oldface.FaceFlowTest
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["faces.young"])
class YoungFaceTest : FaceFlowTest() {
    private fun resultScreen() = start(YoungFaceActivity::class.java, analyze(YoungFaceAnalyzeActivity::class.java, "face")!!)

    @Test
    fun photoWithAFaceIsAnalyzedIntoTheAge5ResultAndTenAndEighteenChangeIt() {
        val screen = resultScreen()
        val (at5, at10, at18) = threeAges(screen)
        // Younger is less grey here, so the spread must fall strictly from 5 to 10 to 18.
        assertTrue(spread(at5) > spread(at10) && spread(at10) > spread(at18))
        // Change photo must lead back to the young-face analyze screen, not the aging one.
        assertEquals(YoungFaceAnalyzeActivity::class.java.name, changePhoto(screen, R.id.ll_change_pic).component!!.className)
    }

    @Test
    fun saveFirstLetsTheSystemAskForThePermission() {
        val screen = resultScreen()
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun flaggedAndFailedAnswersAreToldAndKeepTheShownAge() {
        val screen = resultScreen()
        // The result screen's photo is named face, so flagging that name makes the next age
        // request refused.
        LocalServer.flagged += "face"
        screen.findViewById<View>(R.id.rl_aging_60).performClick()
        toasted(CommonR.string.effect_pep_tip)
        // Clearing the flag and the old toast lets the server error show a fresh toast of its own.
        LocalServer.flagged.clear()
        ShadowToast.reset()
        LocalServer.serverError = 500
        screen.findViewById<View>(R.id.rl_aging_70).performClick()
        toasted(CommonR.string.DC_request_fail)
        // Neither failed tap moved the selection off the first item.
        assertTrue(screen.findViewById<View>(R.id.ll_avater_50).isSelected)
    }
}
