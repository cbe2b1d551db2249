package media

import n7.a_2

/**
 * A video for [com.bp.xx.videoPlayer.AssistPlayer]: an asset path, or a list of videos made with
 * [add], which plays the first of them.
 */
class VideoSource : a_2() {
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
