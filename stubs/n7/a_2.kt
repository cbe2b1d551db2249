// Stand-in for the PlayerBase video library's data source (obfuscated name n7.a_2).
package n7

/** A video to play: a path in the app's assets. */
open class a_2 {
    open var assetsPath: String? = null
}
