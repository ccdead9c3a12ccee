package home.adapter

import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.home.R
import com.bellerio.home.databinding.ItemFileBinding

/**
 * The attachments of a task: a pdf shows an icon, any other path its image under baseUrl.
 */
class FileListAdapter(list: List<String>) : BaseBindingAdapter<String, ItemFileBinding>(list.toMutableList()) {

    private var baseUrl: String = ""

    fun setBaseUrl(url: String?) {
        baseUrl = url ?: ""
        notifyDataSetChanged()
    }

    override fun convert(holder: BindingViewHolder, model: String?) {
        model ?: return
        val binding = holder.binding as ItemFileBinding
        if (model.contains("pdf")) {
            // Drops any image load still pending on a recycled row, so it cannot cover the icon.
            ImageLoader.getInstance().manager.clear(binding.ivFile)
            binding.ivFile.setImageResource(R.drawable.ic_file_pdf)
        } else {
            ImageLoader.getInstance().load(binding.ivFile, "$baseUrl$model")
        }
    }
}
