/*
 * Delegates to ProcessNavigator.buildLauncher with the young-face route, so the chosen photo opens
 * YoungFaceAnalyzeActivity.
 */
package com.bp.xx.youngFace

import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.oldface.ProcessNavigator

/** ProcessNavigator's album, leading to the young-face analyze screen. */
object ProcessYoungNavigator {
    fun buildLauncher(activity: AppCompatActivity) = ProcessNavigator.buildLauncher(activity, "feature/oldFace/youngFaceAnalyze")
}
