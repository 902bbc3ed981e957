/*
 * Shows a list of any item type as rows whose only label is each item's toString() result.
 */
package com.selviro.aosheng.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.i56s.ktlib.base.BaseRecyclerAdapter
import com.selviro.aosheng.databinding.ItemSelectedBinding

class SelectedAdapter<T>(context: Context, list: MutableList<T>) :
    BaseRecyclerAdapter<T>(context, list) {

    override fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemSelectedBinding.inflate(layoutInflater)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, binding: ViewBinding, position: Int, data: T) {
        val itemBinding = binding as ItemSelectedBinding
        // Items need a readable toString(); a data class prints its fields, and a nullable T shows
        // the text "null".
        itemBinding.tvPickerName.text = data.toString()
    }
}
