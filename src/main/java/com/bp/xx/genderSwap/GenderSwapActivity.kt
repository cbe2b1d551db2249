/*
 * Runs the gender swap screen. The album picks a photo, analyze starts the view model's face
 * detection, and the view model's effects either open the unlock fragment or deliver a result. Two
 * Compose states, imgPath and result, decide what Content draws: nothing, the analyze view, or the
 * result screen. The unlock fragment's result is passed back to the view model through a fragment
 * result listener.
 */
package com.bp.xx.genderSwap

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.rememberAsyncImagePainter
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.getPhotoResultLauncher
import com.bp.xx.camera.funcUnlock.FuncAdUnlockContainerFragment
import com.bp.xx.camera.genderSwap.databinding.ActivityGenderSwapBinding
import com.bp.xx.common.R as CommonR
import com.bp.xx.flavors.R
import com.bp.xx.framework.widget.compose.ModalValue
import com.bp.xx.genderSwap.feature.faceAnalyze.FaceAnalyzeViewModel
import com.bp.xx.genderSwap.feature.faceAnalyze.FaceAnalyzeViewModel.FaceAnalyzeEffects
import com.bp.xx.genderSwap.feature.result.SwapResultScreen
import java.io.File
import kotlinx.coroutines.launch

/**
 * 性别转换: a photo from the album, analyzed (FaceAnalyzeViewModel: animation, then the request, or
 * first the unlock panel for a bought user), then the result (SwapResultScreen). Change photo goes
 * back through the album.
 */
class GenderSwapActivity : AppCompatActivity() {

    private val binding by lazy { ActivityGenderSwapBinding.inflate(layoutInflater) }
    private val viewModel: FaceAnalyzeViewModel by viewModels()

    /**
     * Compose state, so setting it from the album callback recomposes Content.
     */
    private var imgPath by mutableStateOf<String?>(null)
    /**
     * Null while analyzing. It is set by the NavToResult effect and cleared when a new photo is
     * chosen.
     */
    private var result by mutableStateOf<FaceAnalyzeEffects.NavToResult?>(null)

    // Backing out of the album leaves the flow, unless a result is shown.
    private val albumLauncher = getPhotoResultLauncher { albumResult ->
        if (albumResult != null) {
            // A picked photo always starts a new analysis, even while a result is on screen.
            analyze(albumResult.imgPath)
        } else if (result == null) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.composeContainer.setContent { Content() }
        lifecycleScope.launch {
            // Effects are collected only while the activity is started, and collection resumes on
            // each return to STARTED, so navigation never happens while the screen is in the
            // background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is FaceAnalyzeEffects.NavToResult -> result = effect
                        // Uses replace, not add, so a second unlock effect swaps in a fresh panel
                        // instead of stacking another one.
                        FaceAnalyzeEffects.ShowUnlockPanel -> supportFragmentManager.commit {
                            replace(binding.fcvUnlock.id, FuncAdUnlockContainerFragment.newInstance("4"))
                        }
                    }
                }
            }
        }
        // Tied to this activity's lifecycle, so the unlock result is delivered only while the
        // activity is started. It passes the activity for both arguments.
        supportFragmentManager.setFragmentResultListener(FuncAdUnlockContainerFragment.REQUEST_KEY, this) { _, _ ->
            viewModel.onUnlockFunc(this, this)
        }
        // Runs only on a first creation, so a recreated activity doesn't open the album again.
        if (savedInstanceState == null) changePhoto()
    }

    private fun changePhoto() = albumLauncher.launch(AlbumBuilder(isShowCamera = true))

    private fun analyze(path: String) {
        // Cleared first so that Content leaves the result screen and shows the new photo's
        // analysis.
        result = null
        imgPath = path
        viewModel.faceDetect(this, this, path)
    }

    @Composable
    private fun Content() {
        // Nothing is drawn until a photo has been chosen.
        val path = imgPath ?: return
        val navToResult = result
        if (navToResult == null) {
            AnalyzeView(path)
            return
        }
        // A store per result, so that a new photo's result screen gets a new view model.
        val owner = remember(navToResult) {
            object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }
        }
        // The store is cleared when this owner leaves the composition or is replaced for a new
        // result, which ends the old screen's view models.
        DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
        // viewModel() calls inside SwapResultScreen resolve against this store, not the
        // activity's.
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            // Back and home both just close the activity. Change photo reopens the album, and
            // backing out of the album keeps this result on screen.
            SwapResultScreen(
                navToResult.desireGender,
                navToResult.originPath,
                navToResult.resultPath,
                onChangePic = ::changePhoto,
                onBack = ::finish,
                onNavToHome = ::finish,
            )
        }
    }

    /**
     * The photo under a scanning bar while the view model says so, and the retry modal.
     */
    @Composable
    private fun AnalyzeView(path: String) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            Image(rememberAsyncImagePainter(File(path)), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            if (viewModel.isShowAnime) {
                // Runs from 0 to 1 in 1500 ms and then back again, so one full down-and-up sweep
                // takes 3 s.
                val scan by rememberInfiniteTransition(label = "scan")
                    .animateFloat(0f, 1f, infiniteRepeatable(tween(1_500), RepeatMode.Reverse), label = "scan")
                // A translucent dark layer over the photo. BoxWithConstraints supplies its height,
                // which the bar uses for its offset.
                BoxWithConstraints(Modifier.fillMaxSize().background(Color(0x66000000))) {
                    // The bar's top sits at maxHeight times scan: with 600 dp of height, a scan of
                    // 0.25 puts it 150 dp down.
                    Box(Modifier.offset(y = maxHeight * scan).fillMaxWidth().height(4.dp).background(Color(0xFF6955FF)))
                }
            }
        }
        val modal = viewModel.retryModalState
        if (modal.currentValue == ModalValue.Shown) {
            // An empty onDismissRequest means back presses and outside taps don't close the
            // dialog; only its buttons do.
            AlertDialog(
                onDismissRequest = {},
                text = { Text(stringResource(if (modal.canRetry) CommonR.string.DC_request_fail else CommonR.string.effect_pep_tip)) },
                confirmButton = {
                    if (modal.canRetry) {
                        // hide runs first, which also resets canRetry, and then getResult sends
                        // the request again.
                        TextButton(onClick = {
                            modal.hide()
                            viewModel.getResult(this, this)
                        }) { Text(stringResource(R.string.gender_swap_retry)) }
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        modal.hide()
                        changePhoto()
                    }) { Text(stringResource(com.bp.xx.camera.genderSwap.R.string.DC_gender_swap_reset)) }
                },
            )
        }
    }
}
