package com.bellerio.common.imageloader.glide.callback

/** Base of the app's Glide wrappers. */
open class GlideModule
