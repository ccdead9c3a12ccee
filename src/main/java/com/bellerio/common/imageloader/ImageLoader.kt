/*
 * Wraps Glide behind ImageLoaderApi as a lazily built singleton whose one RequestManager is bound
 * to the application context. Shorter overloads fill in defaults and delegate to fuller methods:
 * the loading placeholder drawable, error id 0, or no listener. The fuller methods chain
 * placeholder, error, dontAnimate and any transform before into(). Cache clearing and the cache
 * directory use the Glide instance for the same context.
 */
package com.bellerio.common.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bellerio.common.R
import app.lib.common.image.loader.api.ImageLoadListener
import app.lib.common.image.loader.api.ImageLoaderApi
import app.lib.common.image.loader.support.CornerTransform
import app.lib.common.image.loader.support.ImageTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bellerio.common.BaseApplication
import com.bellerio.common.imageloader.glide.callback.GlideModule
import java.io.File

/**
 * Glide的封装类
 * 封装Glide的加载方法，使加载方式变得更简单。
 */
class ImageLoader private constructor() : GlideModule(), ImageLoaderApi {
    var manager: RequestManager
    /**
     * The !! throws if BaseApplication.instance is still null, so the first getInstance call must
     * come after the application instance is set.
     */
    private var context: Context = BaseApplication.instance?.applicationContext!!

    init {
        manager = Glide.with(context)
    }

    companion object {
        /**
         * Built on the first getInstance call and reused after that; Kotlin's default lazy is
         * synchronized, so only one instance is made.
         */
        private val loader: ImageLoader by lazy { ImageLoader() }

        @JvmStatic
        fun getInstance() = loader
    }

    override fun loadIntoTarget(view: ImageView, url: String?) {
        manager.asDrawable()
                .load(url)
                .placeholder(R.drawable.shape_image_loading)
                .dontAnimate()
                .into(ImageTarget(view))
    }

    override fun loadVideoFrame(view: ImageView, url: String?) {
        // Glide reads frame() in microseconds, so 1000000L takes the frame one second into the
        // video.
        manager.applyDefaultRequestOptions(RequestOptions().frame(1000000L)).load(url).dontAnimate().into(view)
    }

    override fun loadWithListener(view: ImageView, url: String?, requestListener: ImageLoadListener<Drawable>?) {
        loadWithPlaceholder(view, url, R.drawable.shape_image_loading, 0, requestListener)
    }

    override fun loadCircle(view: ImageView, url: String?, errorId: Int) {
        manager.load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.shape_image_loading_round).error(errorId).dontAnimate().into(view)
    }

    override fun loadCircle(view: ImageView, url: String?) {
        // The round loading drawable also serves as the error image.
        loadCircle(view, url, R.drawable.shape_image_loading_round)
    }

    override fun load(view: ImageView, url: String?) {
        // Error id 0 is passed, the same default used by loadRounded and the four-argument
        // loadCornerImage.
        loadWithError(view, url, 0)
    }

    override fun loadRoundedWithError(view: ImageView, url: String?, errorId: Int, roundingRadius: Int) {
        manager.load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
                .placeholder(R.drawable.shape_image_loading).error(errorId).dontAnimate().into(view)
    }

    override fun loadRounded(view: ImageView, url: String?, roundingRadius: Int) {
        loadRoundedWithError(view, url, 0, roundingRadius)
    }

    override fun loadWithError(view: ImageView, url: String?, errorId: Int) {
        loadWithPlaceholder(view, url, R.drawable.shape_image_loading, errorId, null)
    }

    override fun downloadOnly(url: String?, width: Int, height: Int, requestListener: ImageLoadListener<File>?) {
        // No view is involved; submit starts the download at the given size, and the file reaches
        // only the listener.
        manager.downloadOnly().load(url).listener(requestListener).submit(width, height)
    }

    override fun loadWithPlaceholder(view: ImageView, url: String?, placeholderId: Int, errorId: Int, requestListener: ImageLoadListener<Drawable>?) {
        manager.load(url).placeholder(placeholderId)
                .error(errorId).dontAnimate().listener(requestListener).into(view)
    }

    override fun loadCornerImage(view: ImageView, url: String?, roundingRadius: Int, overRide: BooleanArray) {
        loadCornerImage(view, url, 0, roundingRadius, overRide)
    }

    /**
     * overRide must hold at least four entries; entries 0 to 3 go to setCorners in that order.
     */
    override fun loadCornerImage(view: ImageView, url: String?, errorId: Int, roundingRadius: Int, overRide: BooleanArray) {
        val transform = CornerTransform(context, roundingRadius)
        transform.setCorners(overRide[0], overRide[1], overRide[2], overRide[3])
        manager.load(url).transform(transform)
                .placeholder(R.drawable.shape_image_loading).error(errorId).dontAnimate().into(view)
    }

    override fun clearMemory() {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory()
    }

    override fun clearDiskCache() {
        // Glide requires this call off the main thread.
        Glide.get(context).clearDiskCache()
    }

    override val cacheDir: File?
        get() = Glide.getPhotoCacheDir(context)

}
