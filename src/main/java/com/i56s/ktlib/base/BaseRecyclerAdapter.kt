/*
 * Subclasses inflate a binding per item in onCreate and fill it in onBind. This class adds the
 * footer slot after the items and wires click handling once per holder. Positions below list.size
 * are items, and the one past them is the footer, which reuses the single binding given to
 * addFootView.
 */
package com.i56s.ktlib.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter over a binding per row, with an optional footer after the last item and item click
 * and long click listeners (not called for the footer).
 */
abstract class BaseRecyclerAdapter<T>(protected val context: Context, protected val list: MutableList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var footBinding: ViewBinding? = null
    private var itemClickListener: ((position: Int, data: T) -> Unit)? = null
    private var itemLongClickListener: ((position: Int, data: T) -> Boolean)? = null

    abstract fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun onBind(holder: RecyclerView.ViewHolder, binding: ViewBinding, position: Int, data: T)

    fun addFootView(binding: ViewBinding) {
        footBinding = binding
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (position: Int, data: T) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (position: Int, data: T) -> Boolean) {
        itemLongClickListener = listener
    }

    /**
     * With three items and a footer the count is 4, and position 3 is the footer.
     */
    override fun getItemCount(): Int = list.size + if (footBinding != null) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position >= list.size) TYPE_FOOT else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if (viewType == TYPE_FOOT) {
            // The one footer view may still sit in an old holder's parent, and a view that has a
            // parent cannot be added again, so it is detached first.
            footBinding!!.also { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        } else {
            onCreate(LayoutInflater.from(context), parent, viewType)
        }
        // Rows inflated without a parent take the list's width.
        if (binding.root.layoutParams == null) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val holder = BindingHolder(binding)
        if (viewType != TYPE_FOOT) {
            holder.itemView.setOnClickListener {
                // Read at click time, so a moved item reports its current index; NO_POSITION,
                // which is -1, fails the index check and the click is dropped.
                val position = holder.bindingAdapterPosition
                if (position in list.indices) itemClickListener?.invoke(position, list[position])
            }
            holder.itemView.setOnLongClickListener {
                val position = holder.bindingAdapterPosition
                // Without a listener the long click returns false, leaving it unconsumed.
                if (position in list.indices) itemLongClickListener?.invoke(position, list[position]) ?: false
                else false
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions bind nothing; the footer view is shown as given.
        if (position < list.size) onBind(holder, (holder as BindingHolder).binding, position, list[position])
    }

    private class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOT = -1
    }
}
