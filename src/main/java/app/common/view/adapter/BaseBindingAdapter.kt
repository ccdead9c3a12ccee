/*
 * Subclasses supply convert to fill a row. onCreateViewHolder inflates the VB binding into a
 * BindingViewHolder, and onBindViewHolder wires the row tap to the FileClickListener's onFileClick
 * before calling convert.
 */
package app.common.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.module.common.widget.file.listener.FileClickListener
import com.bellerio.common.base.BindingInflater

/**
 * A list adapter over data whose rows are the binding VB; a tap on a row reaches the item
 * click listener with the row's position.
 */
abstract class BaseBindingAdapter<M, VB : ViewBinding>(val data: MutableList<M>) :
    RecyclerView.Adapter<BindingViewHolder>() {

    private var itemClickListener: FileClickListener? = null

    fun setOnItemClickListener(listener: FileClickListener?) {
        itemClickListener = listener
    }

    /**
     * data is the list given to the constructor, so setData and addData change the caller's list
     * too, and both redraw every row.
     */
    fun setData(list: List<M>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<M>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun convert(holder: BindingViewHolder, model: M?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(BindingInflater.inflate<VB>(this, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read at tap time, and a tap that lands on NO_POSITION is dropped.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemClickListener?.onFileClick(it) }
        }
        // convert runs after the listener is set, so a convert that sets its own itemView listener
        // replaces it.
        convert(holder, data[position])
    }

    override fun getItemCount(): Int = data.size
}
