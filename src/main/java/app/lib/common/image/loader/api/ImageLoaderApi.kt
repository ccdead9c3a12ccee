/*
 * Every method takes a nullable URL and an ImageView, except the cache members and downloadOnly,
 * which fetches to a File at a given width and height. Variants add an error drawable, a
 * placeholder, a rounding radius, a per-corner flag array or a listener. Since ImageLoadListener
 * extends Glide's RequestListener, listeners receive Glide's own load callbacks.
 */
package app.lib.common.image.loader.api

import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.io.File

/** The ways the app loads images into views. */
interface ImageLoaderApi {
    fun loadIntoTarget(view: ImageView, url: String?)
    fun loadVideoFrame(view: ImageView, url: String?)
    fun loadWithListener(view: ImageView, url: String?, requestListener: ImageLoadListener<Drawable>?)
    fun loadCircle(view: ImageView, url: String?, errorId: Int)
    fun loadCircle(view: ImageView, url: String?)
    fun load(view: ImageView, url: String?)
    fun loadRoundedWithError(view: ImageView, url: String?, errorId: Int, roundingRadius: Int)
    fun loadRounded(view: ImageView, url: String?, roundingRadius: Int)
    fun loadWithError(view: ImageView, url: String?, errorId: Int)
    fun downloadOnly(url: String?, width: Int, height: Int, requestListener: ImageLoadListener<File>?)
    fun loadWithPlaceholder(view: ImageView, url: String?, placeholderId: Int, errorId: Int, requestListener: ImageLoadListener<Drawable>?)
    fun loadCornerImage(view: ImageView, url: String?, roundingRadius: Int, overRide: BooleanArray)
    fun loadCornerImage(view: ImageView, url: String?, errorId: Int, roundingRadius: Int, overRide: BooleanArray)
    fun clearMemory()
    fun clearDiskCache()
    val cacheDir: File?
}
