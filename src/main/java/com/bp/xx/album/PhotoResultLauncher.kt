/*
 * Wraps AlbumActivity in the Activity Result API. The contract turns an AlbumBuilder into the
 * launching intent and the returned intent into an AlbumResult, and the extension registers that
 * contract on a ComponentActivity, so callers supply only a callback.
 */
package com.bp.xx.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult

/** Opens [AlbumActivity] with an [AlbumBuilder]; gives the chosen photo, or null when backed out. */
class PickPhotoContract : ActivityResultContract<AlbumBuilder, AlbumResult?>() {
    override fun createIntent(context: Context, input: AlbumBuilder): Intent =
        Intent(context, AlbumActivity::class.java).putExtra(AlbumActivity.EXTRA_ALBUM_BUILDER, input)

    /**
     * Any result code other than RESULT_OK, such as a cancel by back, or a missing intent gives
     * null, and so does an intent without the result extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AlbumResult? =
        if (resultCode != Activity.RESULT_OK || intent == null) null
        else IntentCompat.getSerializableExtra(intent, AlbumActivity.EXTRA_ALBUM_RESULT, AlbumResult::class.java)
}

/**
 * Registers the album for a result: launch it with an [AlbumBuilder], and [callback] gets the
 * chosen photo or null. Like any result registration, call it before the activity is started.
 */
fun ComponentActivity.getPhotoResultLauncher(callback: (AlbumResult?) -> Unit): ActivityResultLauncher<AlbumBuilder> =
    registerForActivityResult(PickPhotoContract()) { callback(it) }
