/*
 * Reuses FaceAnalyzeActivity's whole flow and swaps only the hooks: its own view model for
 * detection and the first result, tab 2 and the young_face album tab, the young layout, and the
 * young-face album route.
 */
package com.bp.xx.youngFace

import androidx.lifecycle.ViewModelProvider
import com.bp.xx.album.data.TabCategory
import com.bp.xx.camera.oldFace.databinding.ActivityFaceAnalyzeBinding
import com.bp.xx.camera.oldFace.databinding.ActivityFaceYoungAnalyzeBinding
import com.bp.xx.oldface.FaceAnalyzeActivity

/** Route feature/oldFace/youngFaceAnalyze: the aging analyze screen, first result at age 5, then YoungFaceActivity. */
class YoungFaceAnalyzeActivity : FaceAnalyzeActivity() {
    /**
     * The base's viewModel is created only when first used, and the two base methods that use it
     * are both overridden here.
     */
    private val viewModel by lazy { ViewModelProvider(this)[YoungFaceResultViewModel::class.java] }

    override val tab = "2"
    override val tabCategory = TabCategory.young_face

    // Its layout is the aging screen's.
    override fun inflateBinding() = ActivityFaceAnalyzeBinding.bind(ActivityFaceYoungAnalyzeBinding.inflate(layoutInflater).root)

    override fun buildAlbumLauncher() = ProcessYoungNavigator.buildLauncher(this)

    override suspend fun detectFace(path: String) = viewModel.detectFaceFeature(this, path)

    /**
     * Age 5 here, instead of the base's 50.
     */
    override suspend fun firstResult(path: String) = viewModel.fullGenerateAgingResult(this, path, 5, this)

    override fun openResult(path: String, resultPath: String, gender: String) =
        YoungFaceActivity.start(this, path, resultPath, gender, false, null)
}
