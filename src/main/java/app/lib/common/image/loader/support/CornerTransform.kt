/*
 * A Glide BitmapTransformation that paints the source through a shader into a rounded rectangle of
 * radius pixels, then paints square patches back over each corner whose flag is true. The flags
 * also feed the cache key, equals and hashCode, so transforms with the same radius and flags are
 * treated as one.
 */
package app.lib.common.image.loader.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the chosen corners of an image by radius pixels; the others stay square.
 */
class CornerTransform(context: Context, private val radius: Int) : BitmapTransformation() {

    /**
     * All four flags start true, and a true flag squares its corner, so until setCorners is called
     * no corner is rounded.
     */
    private var corners = booleanArrayOf(true, true, true, true)

    /** Which corners stay square: top left, top right, bottom left, bottom right. */
    fun setCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        corners = booleanArrayOf(leftTop, rightTop, leftBottom, rightBottom)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width.toFloat()
        val height = toTransform.height.toFloat()
        // The result keeps the source's size.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLAMP shading draws each shape with the source's own pixels at the same place.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(result)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width, height), r, r, paint)
        // With radius 20, the top-left patch covers 0 to 20 on both axes, which is just the area
        // the rounding cut away.
        if (corners[0]) canvas.drawRect(0f, 0f, r, r, paint)
        if (corners[1]) canvas.drawRect(width - r, 0f, width, r, paint)
        if (corners[2]) canvas.drawRect(0f, height - r, r, height, paint)
        if (corners[3]) canvas.drawRect(width - r, height - r, width, height, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CornerTransform$radius${corners.joinToString()}".toByteArray())
    }

    override fun equals(other: Any?) = other is CornerTransform && other.radius == radius && other.corners.contentEquals(corners)

    override fun hashCode() = radius * 31 + corners.contentHashCode()
}
