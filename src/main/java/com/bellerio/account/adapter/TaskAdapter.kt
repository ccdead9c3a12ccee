/*
 * Binds one task row per model: the cover image URL is built from the shared prefix and the task's
 * cover path, and the text fields are copied from the model. convert reads the prefix on every
 * bind, so rows bound before setObs get no prefix.
 */
package com.bellerio.account.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.account.R
import com.bellerio.account.databinding.ItemTaskBinding
import com.bellerio.account.model.TaskModel
import com.bellerio.common.imageloader.ImageLoader

@SuppressLint("SetTextI18n")
class TaskAdapter(list: MutableList<TaskModel>) : BaseBindingAdapter<TaskModel, ItemTaskBinding>(list) {

    /** Prefix of the cover paths, from the list response. */
    private var obs: String? = null

    fun setObs(obs: String?) {
        this.obs = obs
    }

    override fun convert(holder: BindingViewHolder, model: TaskModel?) {
        model ?: return
        val binding = holder.binding as ItemTaskBinding
        // A null or empty cover gives an empty URL, and a null prefix counts as empty.
        val url = if (TextUtils.isEmpty(model.task_cover)) "" else "${obs ?: ""}${model.task_cover}"
        ImageLoader.getInstance().loadWithError(binding.ivCover, url, R.drawable.img_banner)
        binding.tvTitle.text = model.task_title
        binding.tvMoney.text = model.money
        binding.tvAddress.text = "${model.province ?: ""} ${model.city ?: ""}".trim()
        binding.tvDate.text = model.add_time
    }
}
