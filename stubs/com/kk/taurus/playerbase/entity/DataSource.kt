// Stand-in for the PlayerBase video library's data source.
package com.kk.taurus.playerbase.entity

/** A video to play: a path in the app's assets. */
open class DataSource {
    /**
     * Only an asset path here, while PlayerBase's data source also takes a URL, a URI or a raw
     * resource.
     */
    open var assetsPath: String? = null
}
