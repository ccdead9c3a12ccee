/*
 * Binds reward tasks into the search result row layout, filling the same fields as the task list:
 * title, price, unit, organisation, region, cover image and hot badge. The cover url is obs_url
 * followed by task_cover.
 */
package com.bellerio.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.home.databinding.ItemRewardSearchBinding
import com.bellerio.home.model.RewardListModel

@SuppressLint("SetTextI18n")
class RewardSearchAdapter(list: MutableList<RewardListModel>) : BaseBindingAdapter<RewardListModel, ItemRewardSearchBinding>(list) {

    override fun convert(holder: BindingViewHolder, model: RewardListModel?) {
        // Null rows are left unbound.
        model ?: return
        val binding = holder.binding as ItemRewardSearchBinding
        binding.tvTitle.text = model.task_title
        binding.tvPrice.text = model.money
        binding.tvUnit.text = model.unit
        binding.tvOrg.text = model.org
        // A null province or city becomes empty text, so a row with neither shows a single space.
        binding.tvAddress.text = "${model.province ?: ""} ${model.city ?: ""}"
        // A missing cover gives an empty url rather than obs_url on its own.
        val url = if (TextUtils.isEmpty(model.task_cover)) "" else "${model.obs_url ?: ""}${model.task_cover}"
        // With obs_url "img/" and task_cover "a.jpg" the url is "img/a.jpg"; a null obs_url leaves
        // "a.jpg".
        ImageLoader.getInstance().load(binding.ivCollect, url)
        // Only is_hot equal to 1 shows the badge; other values remove it from layout.
        binding.ivHot.visibility = if (model.is_hot == 1) View.VISIBLE else View.GONE
    }
}
