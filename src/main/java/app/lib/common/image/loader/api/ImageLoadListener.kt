package app.lib.common.image.loader.api

import com.bumptech.glide.request.RequestListener

/** Hears whether an image load succeeded. */
interface ImageLoadListener<T> : RequestListener<T>
