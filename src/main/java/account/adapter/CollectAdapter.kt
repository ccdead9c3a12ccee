/*
 * Binds each collected task to a list row, filling its texts, a hot badge and a cover image, and
 * turns a tap on the row's llCollect area into an OnCancelListener call with the row's current
 * position. The cover URL is obs followed by the model's cover path, so obs needs to be set before
 * rows bind; a null obs adds nothing.
 */
package account.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.account.R
import com.bellerio.account.databinding.ItemCollectBinding
import com.bellerio.account.model.CollectModel
import com.bellerio.common.imageloader.ImageLoader

@SuppressLint("SetTextI18n")
class CollectAdapter(list: MutableList<CollectModel>) : BaseBindingAdapter<CollectModel, ItemCollectBinding>(list) {

    interface OnCancelListener {
        fun onCancelClick(position: Int)
    }

    /** Prefix of the cover paths, from the list response. */
    var obs: String? = null
    private var cancelListener: OnCancelListener? = null

    fun setOnCancelListener(listener: OnCancelListener?) {
        cancelListener = listener
    }

    override fun convert(holder: BindingViewHolder, model: CollectModel?) {
        // A null model leaves the row as it was last bound.
        model ?: return
        val binding = holder.binding as ItemCollectBinding
        binding.tvTitle.text = model.task_title
        binding.tvPrice.text = model.money
        binding.tvUnit.text = model.unit
        binding.tvOrg.text = model.org
        // Province and city are joined by a space and trimmed, so a missing half leaves no stray
        // space: province "X" with a null city gives "X".
        binding.tvAddress.text = "${model.province ?: ""} ${model.city ?: ""}".trim()
        binding.ivHot.visibility = if (model.is_hot == 1) View.VISIBLE else View.GONE
        // With no cover path the loader gets an empty URL rather than the bare prefix.
        val url = if (TextUtils.isEmpty(model.task_cover)) "" else "${obs ?: ""}${model.task_cover}"
        ImageLoader.getInstance().loadWithError(binding.ivCollect, url, R.drawable.img_banner)
        // The position is read at tap time, so it stays right after rows above were removed.
        binding.llCollect.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { cancelListener?.onCancelClick(it) }
        }
    }
}
