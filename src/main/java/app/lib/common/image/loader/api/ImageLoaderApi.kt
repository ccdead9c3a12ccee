package app.lib.common.image.loader.api

import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.io.File

/** The ways the app loads images into views. */
interface ImageLoaderApi {
    fun loadIntoTarget(view: ImageView, string: String?)
    fun loadVideoFrame(view: ImageView, string: String?)
    fun loadWithListener(view: ImageView, string: String?, requestListener: ImageLoadListener<Drawable>?)
    fun loadCircle(view: ImageView, string: String?, errorId: Int)
    fun loadCircle(view: ImageView, string: String?)
    fun load(view: ImageView, string: String?)
    fun loadRoundedWithError(view: ImageView, string: String?, errorId: Int, roundingRadius: Int)
    fun loadRounded(view: ImageView, string: String?, roundingRadius: Int)
    fun loadWithError(view: ImageView, string: String?, errorId: Int)
    fun downloadOnly(string: String?, width: Int, height: Int, requestListener: ImageLoadListener<File>?)
    fun loadWithPlaceholder(view: ImageView, string: String?, placeholderId: Int, errorId: Int, requestListener: ImageLoadListener<Drawable>?)
    fun loadCornerImage(view: ImageView, string: String?, roundingRadius: Int, overRide: BooleanArray)
    fun loadCornerImage(view: ImageView, string: String?, errorId: Int, roundingRadius: Int, overRide: BooleanArray)
    fun clearMemory()
    fun clearDiskCache()
    val cacheDir: File?
}
