/*
 * Fills each scanned-device row with the entry's name and MAC address, and inflates the item
 * layout without attaching it to the parent.
 */
package com.selviro.aosheng.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.i56s.ktlib.base.BaseRecyclerAdapter
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.databinding.ItemScanDeviceBinding

class ScanDeviceAdapter(context: Context, list: MutableList<DeviceInfoBean>) : BaseRecyclerAdapter<DeviceInfoBean>(context, list) {
    override fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemScanDeviceBinding.inflate(layoutInflater)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, binding: ViewBinding, position: Int, data: DeviceInfoBean) {
        val itemBinding = binding as ItemScanDeviceBinding
        // Both texts are overwritten on every bind, so a recycled row never keeps the previous
        // device's text.
        itemBinding.scanName.text = data.name
        itemBinding.scanMac.text = data.mac
    }
}
