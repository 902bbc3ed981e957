/*
 * Binds each device entry into a list row that shows its name and MAC, and marks the row
 * background and both texts as selected while the device is connected.
 */
package com.selviro.aosheng.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.i56s.ktlib.base.BaseRecyclerAdapter
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.databinding.ItemMainBinding

class MainAdapter(context: Context, list: MutableList<DeviceInfoBean>) :
    BaseRecyclerAdapter<DeviceInfoBean>(context, list) {
    /**
     * Uses the one-argument inflate, so the row is created without the parent.
     */
    override fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemMainBinding.inflate(layoutInflater)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        binding: ViewBinding,
        position: Int,
        data: DeviceInfoBean
    ) {
        val itemBinding = binding as ItemMainBinding
        // Both branches set all three views because rows are reused; without the else branch, a
        // row recycled from a connected device would stay selected.
        if(data.isConnected){
            itemBinding.itemMainBg.isSelected = true
            itemBinding.itemMainName.isSelected = true
            itemBinding.itemMainMac.isSelected = true
        } else {
            itemBinding.itemMainBg.isSelected = false
            itemBinding.itemMainName.isSelected = false
            itemBinding.itemMainMac.isSelected = false
        }

        itemBinding.itemMainName.text = data.name
        itemBinding.itemMainMac.text = data.mac
    }
}
