/*
 * Backs a row of image slots for picking up to a fixed number of pictures. setMaxLength must run
 * first to create the slots. setUrlAt fills one slot and reveals the next, and the delete button
 * bound in convert calls removeAt, which shifts the filled slots forward. Each slot's isShow flag
 * decides whether it is drawn.
 */
package home.adapter

import android.text.TextUtils
import android.view.View
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.home.databinding.ItemSelectBinding
import com.bellerio.home.model.SelectModel
import com.bellerio.home.R

class SelectAdapter(list: MutableList<SelectModel>) :
    BaseBindingAdapter<SelectModel, ItemSelectBinding>(list) {
    /**
     * Slot count set by setMaxLength; setUrlAt and removeAt use it as the upper bound.
     */
    private var maxLength: Int = 0 // 最大长度

    /**
     * Replaces all data with length empty slots of which only slot 0 is visible; length 0 leaves
     * the list empty.
     */
    fun setMaxLength(length: Int = 0) {
        this.maxLength = length

        val models = ArrayList<SelectModel>()
        for (i in 0 until length) {
            models.add(SelectModel("", i == 0))
        }
        data.clear()
        setData(models)
        this.notifyDataSetChanged()
    }

    /**
     * 设置某一位的图片url
     */
    fun setUrlAt(index: Int = 0, url: String = "") {
        // An index at or beyond data.size is ignored; otherwise the next slot is shown as an empty
        // placeholder unless index is the last slot.
        if (index < data.size) {
            if (index < maxLength - 1) {
                data[index + 1].isShow = true
                data[index + 1].url = ""
            }

            data[index].isShow = true
            data[index].url = url
            notifyDataSetChanged()
        }
    }

    /**
     * 删除某一位的图片
     */
    private fun removeAt(index: Int = 0) {
        if (index < data.size) {
            data.removeAt(index)

            // Rebuilds the remaining slots, forcing the first visible and counting filled ones;
            // e.g. maxLength 3, [a, b, empty] with index 0 removed gives [b, empty], padded to
            // three, then slot 1 shown.
            var hasUrlCount = 0
            val models = ArrayList<SelectModel>()
            for (i in data.indices) {
                val model = data[i]
                if (!TextUtils.isEmpty(model.url)) {
                    hasUrlCount++
                }
                if (i == 0) {
                    models.add(SelectModel(model.url, true))
                } else {
                    models.add(SelectModel(model.url, model.isShow))
                }
            }
            // Pads back to maxLength with hidden empty slots so the slot count stays constant.
            if (models.size < maxLength) {
                for (i in models.size until maxLength) {
                    models.add(SelectModel("", false))
                }
            }
            // 在最后一张图片后显示一个空位
            if (hasUrlCount != 0 && hasUrlCount < maxLength) {
                models[hasUrlCount].isShow = true
            }

            data.clear()
            setData(models)
            this.notifyDataSetChanged()
        }
    }

    /**
     * 获取已设置的图片url
     */
    fun getUrls(): ArrayList<String> {
        val urls = ArrayList<String>()
        for (i in data.indices) {
            val url = data[i].url
            // Empty or null urls are skipped, so placeholders never appear in the result.
            if (!TextUtils.isEmpty(url)) {
                urls.add(url!!)
            }
        }
        return urls
    }

    override fun convert(holder: BindingViewHolder, item: SelectModel?) {
        if (item == null) return
        val binding = holder.binding as ItemSelectBinding
        val position = holder.adapterPosition
        // Hidden slots collapse to GONE; visible empty slots show the default photo without a
        // delete button.
        if (item.isShow) {
            binding.rlContainer.visibility = View.VISIBLE

            if (TextUtils.isEmpty(item.url)) {
                binding.ivDel.visibility = View.GONE
                ImageLoader.getInstance()
                    .loadWithError(binding.ivPic, "", R.mipmap.ic_default_photo)
            } else {
                binding.ivDel.visibility = View.VISIBLE
                binding.ivDel.setOnClickListener { removeAt(position) }
                ImageLoader.getInstance()
                    .loadWithError(binding.ivPic, item.url, R.mipmap.ic_default_photo)
            }
        } else {
            binding.rlContainer.visibility = View.GONE
        }
    }
}
