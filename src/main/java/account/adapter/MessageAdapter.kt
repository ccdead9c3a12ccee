/*
 * Binds each message model to a list row, showing its time and account text and toggling an unread
 * marker view.
 */
package account.adapter

import android.annotation.SuppressLint
import android.view.View
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.account.databinding.ItemMessageBinding
import com.bellerio.account.model.MessageModel

@SuppressLint("SetTextI18n")
class MessageAdapter(list: MutableList<MessageModel>) : BaseBindingAdapter<MessageModel, ItemMessageBinding>(list) {

    override fun convert(holder: BindingViewHolder, model: MessageModel?) {
        // Returning early leaves a recycled row showing its previous message.
        model ?: return
        val binding = holder.binding as ItemMessageBinding
        binding.tvDate.text = model.add_time
        binding.tvContent.text = model.account
        // Only is_read equal to 1 hides the marker; any other value shows the message as unread.
        binding.vMessage.visibility = if (model.is_read == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
