/*
 * Shows the outcome of a gender swap: a title bar, the result image and a bottom panel for
 * switching the target gender, picking another picture or saving. SwapResultViewModel holds the
 * screen state; the screen reads its states, permission flag and loading state, and forwards user
 * actions and lifecycle resumes back to it. Each item the view model emits on effects opens a
 * bottom sheet. From that sheet the user can either request the storage permission, which saves on
 * grant, or open the app's settings page. The private composables below hold no state of their own
 * and only pass values and callbacks upward.
 */
package com.bp.xx.genderSwap.feature.result

import android.content.res.Configuration
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bp.xx.flavors.R
import com.bp.xx.business.statistic.Art104
import com.bp.xx.album.util.appDetailSettingIntent
import com.bp.xx.framework.utils.ToastUtil
import com.bp.xx.genderSwap.network.payload.GenderSwapType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Entry composable for the result page; the three callbacks let the host handle navigation, while
 * gender switching and saving stay inside the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwapResultScreen(
    desireGender: Int,
    originPath: String,
    swapResultPath: String,
    onChangePic: () -> Unit = {},// 更换原图
    onBack: () -> Unit = {},// 返回
    onNavToHome: () -> Unit = {},// 返回首页
) {
    // The factory arguments matter only when the view model is first created in the store; later
    // recompositions with other arguments get the existing instance back.
    val viewModel: SwapResultViewModel =
        viewModel(factory = SwapResultViewModel.viewModel(desireGender, originPath, swapResultPath))
    // collectAsState without an initial value only works on a StateFlow, so the screen recomposes
    // whenever the view model publishes a new state.
    val state by viewModel.states.collectAsState()
    // Delegating with by makes this a Compose State read, so a change in the denied-forever flag
    // recomposes the bottom sheet.
    val isDeniedForever by viewModel.isDeniedForeverState
    val loadingState = viewModel.loadingState
    // bottomSheet
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // 存储权限申请
    val storePermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // Saving runs only after the system reports the permission granted; a refusal ends
            // with a toast and no save attempt.
            viewModel.performSaveImg(context)
        } else {
            ToastUtil.showToast("保存失败，需要存储权限")
        }
    }
    // side effect
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes the old observer is removed before a
    // new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every resume, including the return from the settings page opened by the
                // sheet's second action.
                viewModel.onResume(context)
            }
        }
        // Registering an observer on a lifecycle that is already resumed also delivers ON_RESUME,
        // so onResume runs once on first display as well.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The emitted value is ignored: any effect simply opens the sheet, and collection is cancelled
    // when the screen leaves composition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.effects.onEach {
            // show suspends until the sheet animation finishes, so effects are handled one at a
            // time in emission order.
            sheetState.show()// show modalBottomSheet
        }.launchIn(this)
    })
    // 返回键处理
    BackHandler {}
    // 业务上报
    LaunchedEffect(key1 = Unit, block = {
        Art104.post104("result_view", tabCategory = "4")
        (context as AppCompatActivity).enableEdgeToEdge(
            SystemBarStyle.auto(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT
            ) {
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }
        )
    })

    // 主内容区域
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(colorResource(id = R.color.func_content_bg))
    ) {
        // Title bar pinned to the top, panel pinned to the bottom, and the image constrained
        // between them.
        val (titleBar, resultImage, bottomPanel) = createRefs()
        TitleBar(
            modifier = Modifier.constrainAs(titleBar) {
                top.linkTo(parent.top)
            },
            onBack = { onBack() },
            onNavToHome = { onNavToHome() },
        )
        // 结果图
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.resultPath)
                    .crossfade(true)
                    .build(),
                contentScale = ContentScale.Fit
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .clip(RoundedCornerShape(10.dp))
                .constrainAs(resultImage) {
                    top.linkTo(titleBar.bottom)
                    // Linking both edges centers the image vertically in the gap between the title
                    // bar and the panel.
                    bottom.linkTo(bottomPanel.top)
                }
        )

        BottomFuncPanel(
            modifier = Modifier.constrainAs(bottomPanel) {
                bottom.linkTo(parent.bottom)
            },
            desireGender = state.desireGender,
            onChangeEffect = { gender ->
                viewModel.changeGender(context, lifecycleOwner, gender)
            },
            onRetry = { onChangePic() },
            onSave = {
                viewModel.performSaveImg(context)
            }
        )
    }

    // bottomSheet
    PermissionDeniedBottomSheet(
        sheetState,
        isDeniedForever,
        {
            // Asks again for whatever permission the view model names, then closes the sheet; the
            // result arrives in the launcher callback above.
            storePermissionLauncher.launch(viewModel.permission)
            // hide is a suspend function, so it needs a coroutine scope tied to this composition.
            coroutineScope.launch {
                sheetState.hide()
            }
        },
        {
            // The flag is set before leaving for the settings page, so it is already in place when
            // onResume runs on the way back.
            viewModel.setNavToSetting(true)
            context.startActivity(context.appDetailSettingIntent())
            coroutineScope.launch {
                sheetState.hide()
            }
        }
    )

    // show loading
    LoadingDialog(loadingState)
}

/**
 * Stacks a divider, the gender choices and a bar holding the retry and save buttons, all driven by
 * the caller's callbacks.
 */
@Composable
private fun BottomFuncPanel(
    modifier: Modifier = Modifier,
    desireGender: Int,
    onChangeEffect: (changeGender: Int) -> Unit = {},
    onRetry: () -> Unit = {},
    onSave: () -> Unit = {},
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 分割线
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.func_frame_divider))
        )
        // 效果切换
        GenderSwapList(
            desireGender,
            onChangeEffect
        )
        // 底bar
        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.func_frame_bg))
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // 重试
            RetryBtn(onRetry)
            // Fixed 26dp gap between the retry pill and the save circle.
            Spacer(modifier = Modifier.size(26.dp))
            // 保存
            Image(
                painter = painterResource(id = R.mipmap.ic_save),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .background(colorResource(R.color.func_home_btn_bg), CircleShape)
                    .padding(8.dp)
                    .clickable(onClick = onSave)
            )
        }

    }
}

/**
 * 效果列表
 * 一共有两个效果，换成女人(0)或者换成男人(1)，与 desireGender 相同的一项显示选中
 */
@Composable
private fun GenderSwapList(
    desireGender: Int,
    onChangeEffect: (changeGender: Int) -> Unit,
) {
    // Selection comes only from comparing desireGender with the two GenderSwapType constants; a
    // value matching neither leaves both items unselected.
    Row(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.func_frame_bg))
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        SwapItem(
            icon = com.bp.xx.camera.genderSwap.R.mipmap.pic_gender_female,
            title = stringResource(com.bp.xx.camera.genderSwap.R.string.gender_swap_female),
            isSelected = desireGender == GenderSwapType.ToFemale,
            onSelect = {
                onChangeEffect(GenderSwapType.ToFemale)
            }
        )
        Spacer(modifier = Modifier.width(42.dp))
        SwapItem(
            icon = com.bp.xx.camera.genderSwap.R.mipmap.pic_gender_male,
            title = stringResource(com.bp.xx.camera.genderSwap.R.string.gender_swap_male),
            isSelected = desireGender == GenderSwapType.ToMale,
            onSelect = {
                onChangeEffect(GenderSwapType.ToMale)
            }
        )
    }
}

// tab item
@Composable
private fun SwapItem(
    icon: Int,
    title: String,
    isSelected: Boolean,
    onSelect: () -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The unselected branch uses an empty Modifier so that then() adds nothing, and a border
        // does not change size, so both states keep the same 74dp footprint.
        val borderModifier = if (isSelected) {
            Modifier.border(
                width = 2.dp,
                color = colorResource(R.color.color_bg_button),
                shape = RoundedCornerShape(37.dp)
            )
        } else {
            Modifier
        }
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(74.dp)
                .then(borderModifier)
                .padding(4.dp)
                .clip(RoundedCornerShape(37.dp))
                .clickable(onClick = onSelect)
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 3.dp),
            style = TextStyle(
                color = Color(0xD9000000),
                fontSize = 12.sp
            )
        )
    }
}

// 重试按钮
@Composable
private fun RetryBtn(onRetry: () -> Unit) {
    // Start padding comes before the background, so the pill is shifted 16dp right of the Row's
    // start.
    Row(
        modifier = Modifier
            .padding(start = 16.dp)
            .height(64.dp)
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFFE699FF),
                        Color(0xFF6955FF),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                ),
                shape = RoundedCornerShape(32.dp)
            )
            .padding(horizontal = 54.dp)
            .clickable(onClick = onRetry),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_change),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Text(
            text = stringResource(com.bp.xx.camera.genderSwap.R.string.DC_gender_swap_reset),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

// 标题栏
@Composable
private fun TitleBar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onNavToHome: () -> Unit = {},
) {
    Column(modifier) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.func_frame_bg))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onBack)
            )
            // weight(1f) gives the title all the width left between the two 32dp icons, so the
            // centered text sits in the middle of the bar.
            Text(
                text = stringResource(com.bp.xx.camera.genderSwap.R.string.gender_swap_result_title),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xD9000000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_home),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onNavToHome)
            )
        }
        // 分割线
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.func_frame_divider))
        )
    }
}

/**
 * Renders the title bar alone with its default no-op callbacks.
 */
@Composable
@Preview
private fun PreviewTitleBar() {
    TitleBar()
}

@Composable
@Preview
private fun PreviewBottomFuncPanel() {
    // Renders the panel with desireGender 0 and no-op callbacks; which item appears selected
    // depends on the GenderSwapType constants.
    BottomFuncPanel(desireGender = 0)
}
