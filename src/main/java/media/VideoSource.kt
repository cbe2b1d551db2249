/*
 * assetsPath falls back to the first added item's path only while this source's own path is null.
 * Because of(path) sets that path, such a source ignores its items. Items are themselves
 * VideoSources, so the fallback resolves recursively.
 */
package media

import com.kk.taurus.playerbase.entity.DataSource

/**
 * A video for [com.bp.xx.videoPlayer.AssistPlayer]: an asset path, or a list of videos made with
 * [add], which plays the first of them.
 */
class VideoSource : DataSource() {
    private val items = ArrayList<VideoSource>()

    override var assetsPath: String? = null
        get() = field ?: items.firstOrNull()?.assetsPath

    fun add(source: VideoSource) {
        items.add(source)
    }

    companion object {
        @JvmStatic
        fun of(path: String) = VideoSource().apply { assetsPath = path }
    }
}
