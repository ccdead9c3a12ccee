package app.lib.common.image.loader.support

import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/** Puts a loaded drawable into an ImageView. */
class ImageTarget(view: ImageView) : DrawableImageViewTarget(view)
