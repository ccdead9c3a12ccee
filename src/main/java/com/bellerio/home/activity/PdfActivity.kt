/*
 * Shows a PDF. The "filePath" extra is downloaded into the cache folder as document.pdf while the
 * progress text tracks it, and on success every page is drawn to a full-width bitmap and stacked
 * in a vertical list. A missing URL, a download error or an unreadable file leaves a message in
 * the progress text instead of pages.
 */
package com.bellerio.home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.utils.download.listener.FileDownloadListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.utils.file.factory.CharactersFactory
import com.bellerio.home.databinding.ActivityPdfBinding
import java.io.File

/**
 * 说明：查看PDF文档（下载到缓存目录后逐页显示）
 */
@Route(path = "/home/PdfActivity")
class PdfActivity : BaseTitleActivity<ActivityPdfBinding>() {

    override fun initView() {
        super.initView()
        // A missing pageTitle extra gives an empty title rather than null.
        titleBuilder.setTitle(intent.getStringExtra("pageTitle") ?: "").build()
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra("filePath")
        if (url.isNullOrEmpty()) {
            binding.tvProgress.text = "下载失败"
            return
        }
        // The fixed name means each download overwrites the previous document in the cache.
        CharactersFactory.getInstance().download(url, cacheDir.absolutePath, "document.pdf", object : FileDownloadListener {
            override fun onStart() {
                binding.tvProgress.text = "下载中 0%"
            }

            override fun onProgress(progress: Int) {
                binding.tvProgress.text = "下载中 $progress%"
            }

            override fun onSuccess(path: String) {
                // The download thread can outlive the page, so a finished file is ignored once the
                // activity is destroyed.
                if (!isDestroyed) render(File(path))
            }

            override fun onError(throwable: Throwable) {
                binding.tvProgress.text = "下载失败"
            }

            override fun onComplete() {
            }
        })
    }

    private fun render(file: File) {
        var fd: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(fd)
            val width = resources.displayMetrics.widthPixels
            for (i in 0 until renderer.pageCount) {
                val page = renderer.openPage(i)
                val bitmap = try {
                    // Keeps the page's aspect ratio at screen width: a 612×792 page on a 1080 px
                    // screen gives a 1080×1397 bitmap.
                    Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888).apply {
                        // Starts from white, because the renderer draws only the page content onto
                        // the bitmap.
                        eraseColor(Color.WHITE)
                        page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                } finally {
                    // PdfRenderer allows one open page at a time, so each page is closed before
                    // the next opens, even when rendering throws.
                    page.close()
                }
                val imageView = ImageView(this).apply {
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                }
                binding.llPages.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            binding.tvProgress.visibility = View.GONE
        } catch (e: Exception) {
            binding.llPages.removeAllViews()
            binding.tvProgress.text = "文档无法打开"
        } catch (e: OutOfMemoryError) {
            binding.llPages.removeAllViews()
            binding.tvProgress.text = "文档无法打开"
        } finally {
            // On every path the renderer is closed before the descriptor it reads from.
            renderer?.close()
            fd?.close()
        }
    }
}
