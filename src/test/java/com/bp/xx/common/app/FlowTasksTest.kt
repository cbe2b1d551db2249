package com.bp.xx.common.app

import android.os.Looper
import com.bp.xx.modularproj.flowTasks
import com.bp.xx.modularproj.installManifestProviders
import com.bp.xx.modularproj.isDone
import com.therouter.TheRouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The router's flow tasks as the start runs them. TheRouter starts once per test JVM (its state is
 * static), so this is the one test that starts it.
 */
@RunWith(RobolectricTestRunner::class)
class FlowTasksTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun done(task: String) = flowTasks().getValue(task).isDone()

    @Test
    fun startRunsFrameworkAndCommonInitBeforeConsentAndCommonAgreedAfterIt() {
        installManifestProviders(app)
        assertTrue(done("framework_init") && done("common_init"))
        assertFalse(done("common_init_agreed"))

        AppUserAgreement.acceptUserAgreement()
        TheRouter.runTask("AgreePrivacy")
        val end = System.currentTimeMillis() + 5_000
        val agreed = listOf("common_init_agreed", "network_init", "face_detect_init")
        while (!agreed.all(::done) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(agreed.all(::done))
    }
}
