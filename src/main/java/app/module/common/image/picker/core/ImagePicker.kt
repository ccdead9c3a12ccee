/*
 * Lets the user pick one image from the gallery or take a thumbnail photo, writes it to a new file
 * in the cache folder, and reports that file's path or null. The flow is with, then setCallback,
 * then start. start hands the callback and mode to a new view-less PickFragment and adds it to the
 * activity. The fragment launches the picker in onCreate, reports in onActivityResult, and then
 * removes itself. The activity passed to with must be a FragmentActivity, because start casts it
 * to one.
 */
package app.module.common.image.picker.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.module.common.image.picker.ImagePickCallback
import java.io.File

/**
 * Lets the user pick one image from the gallery (or take one with the camera) and hands back a
 * copy of it in the app's cache folder.
 */
class ImagePicker private constructor(private val activity: Activity) {

    private var callback: ImagePickCallback? = null

    fun setCallback(callback: ImagePickCallback): ImagePicker {
        this.callback = callback
        return this
    }

    /** gallery: pick from the gallery; camera: take a photo instead (when gallery is false). */
    fun start(gallery: Boolean, camera: Boolean) {
        val fragment = PickFragment()
        fragment.callback = callback
        // Camera mode is used only when gallery is false and camera is true. So start(false,
        // false) also opens the gallery.
        fragment.camera = !gallery && camera
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, "image_picker").commitAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    class PickFragment : Fragment() {
        var callback: ImagePickCallback? = null
        var camera = false
        /**
         * Lazy, so the file is named the first time it is used, which happens when a result
         * arrives. The current time in milliseconds goes into the name.
         */
        private val photo by lazy { File(requireContext().cacheDir, "pick_${System.currentTimeMillis()}.jpg") }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The capture intent is sent with no output location, so a camera result comes back as
            // a small bitmap under the "data" extra. A gallery result comes back as a content Uri.
            val intent = if (camera) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            }
            // onActivityResult does not check the request code 1.
            startActivityForResult(intent, 1)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val uri = data?.data
            val thumbnail = data?.extras?.get("data") as? Bitmap
            var path: String? = null
            // A Uri is used before a thumbnail. A cancelled result, or one with neither, leaves
            // path null, and the callback is still told.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                // When openInputStream returns null, nothing is copied and path stays null.
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    photo.outputStream().use { input.copyTo(it) }
                    path = photo.absolutePath
                }
            } else if (resultCode == Activity.RESULT_OK && thumbnail != null) {
                // The thumbnail is saved as a JPEG at quality 90.
                photo.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                path = photo.absolutePath
            }
            callback?.onPickResult(path)
            // The fragment removes itself after each result, so the next start adds a fresh one.
            // commitAllowingStateLoss lets the commit happen even after the state is saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): ImagePicker = ImagePicker(activity)
    }
}
