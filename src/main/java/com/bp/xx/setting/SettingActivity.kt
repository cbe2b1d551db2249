/*
 * Compose screen with four text rows on black: a title, two rows that open web pages through the
 * feature/web route, and the version read from the package manager. SettingText draws each row in
 * white and adds a click handler only when one is given, so the title and version rows cannot be
 * clicked. openWeb passes the address under params_web_link, the key that WebActivity reads.
 */
package com.bp.xx.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bp.xx.flavors.R
import com.therouter.TheRouter

/**
 * 设置页（路由 feature/setting）: the user agreement and the privacy policy (the pages the splash
 * opens), and the app's version.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionName can be null; orEmpty then shows the version row with an empty value.
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        setContent {
            // Modifier order matters here: the black fills the whole screen, status bar area
            // included, and only then do the status bar inset and 20 dp of padding move the text
            // inward.
            Column(Modifier.fillMaxSize().background(Color.Black).statusBarsPadding().padding(20.dp)) {
                SettingText(stringResource(R.string.setting_title))
                SettingText(stringResource(R.string.user_agreement_user_agreement)) { openWeb("http://static.example/docs/1725444233381.html") }
                SettingText(stringResource(R.string.user_agreement_privacy_policy)) { openWeb("http://static.example/docs/privacy.html") }
                SettingText(stringResource(R.string.setting_version, version))
            }
        }
    }

    private fun openWeb(link: String) {
        TheRouter.build("feature/web").withString("params_web_link", link).navigation(this)
    }
}

@Composable
private fun SettingText(text: String, onClick: (() -> Unit)? = null) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 16.sp,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 14.dp)
    )
}
