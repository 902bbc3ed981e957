/*
 * Runs the equalizer screen for the connected BLE device. It offers six preset buttons and three
 * custom slots over a bar of band gains. Taps send an EqRequest, and the device's reported EQ
 * setting comes back through an observer that redraws the bar and selects the matching button.
 * Dragging the bar is allowed only in custom mode; releasing it writes the values into the current
 * slot, resends them and saves the device record. MMKVTools.eqCustomPosition is the state shared
 * across these paths: 0 after a preset, 1 to 3 for a custom slot.
 */
package com.selviro.aosheng.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvozo.devicemanager.cmd.request.EqRequest
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivityEqBinding
import com.selviro.aosheng.dao.DeviceInfoDao
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.MMKVTools
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class EQActivity : BaseActivity<ActivityEqBinding, BaseViewModel>(), View.OnClickListener {


    internal val mDao: DeviceInfoDao by inject()

    override fun getViewBinding(): ActivityEqBinding {
        return ActivityEqBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }

    private var lastClickView: View? = null // 当前选中的按钮
    /**
     * The list order matches the device mode byte: mode 0 selects eqPresets6 and mode 2 selects
     * eqPresets2. The slide handler uses the same order through indexOf.
     */
    private val presetsViews by lazy {
        listOf(
            mBinding.eqPresets6, mBinding.eqPresets1, mBinding.eqPresets2, mBinding.eqPresets3, mBinding.eqPresets4, mBinding.eqPresets5,
        )
    }

    /**
     * Each row holds ten band gains and is indexed by preset mode 0 to 5. For preset modes the
     * observer draws these rows instead of the gains the device reports.
     */
    private val eqGains = listOf(
        byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
        byteArrayOf(3, 1, 0, -2, -4, -4, -2, 0, 0, 0),
        byteArrayOf(0, 8, 8, 4, 0, 0, 0, 0, 0, 0),
        byteArrayOf(-2, 0, 2, 4, -2, -2, 0, 0, 0, 0),
        byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
        byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
    )

    /**
     * Each button is paired with a request whose mode equals its index in presetsViews. Cloning
     * gives each request its own array rather than the row in eqGains.
     */
    private val presetEqMap: Map<View, EqRequest> by lazy {
        mapOf(
            mBinding.eqPresets6 to EqRequest.PresetEqRequest(0x00, eqGains[0].clone()),
            mBinding.eqPresets1 to EqRequest.PresetEqRequest(0x01, eqGains[1].clone()),
            mBinding.eqPresets2 to EqRequest.PresetEqRequest(0x02, eqGains[2].clone()),
            mBinding.eqPresets3 to EqRequest.PresetEqRequest(0x03, eqGains[3].clone()),
            mBinding.eqPresets4 to EqRequest.PresetEqRequest(0x04, eqGains[4].clone()),
            mBinding.eqPresets5 to EqRequest.PresetEqRequest(0x05, eqGains[5].clone()),
        )
    }

    override fun initCreate() {
        // The bar stays locked until custom mode is selected or reported.
        mBinding.eqBar.isDraggable = false
        MMKVTools.connectedState.observe(this) {
            if (it.status == C.Constant.CONNECTION_DISCONNECT) {
                finish()
            }
        }
        lifecycleScope.launch {
            // With no connected device, an empty MAC is queried. A stored record copies its custom
            // lists into the in-memory device, so custom-slot taps send the saved values.
            val storedDevice = mDao.queryByMac(BleScanManager.connectDevice?.mac ?: "")
            if (storedDevice !=null) {
                BleScanManager.connectDevice?.eqCustom1 = storedDevice.eqCustom1
                BleScanManager.connectDevice?.eqCustom2 = storedDevice.eqCustom2
                BleScanManager.connectDevice?.eqCustom3 = storedDevice.eqCustom3

            }
        }
        BleScanManager.mDeviceCommManager.deviceEqSetting.observe(this) {
            if (it == null) return@observe

            val index = it.mode
            val position = MMKVTools.eqCustomPosition
            LogUtils.d("eq输出：mode = $index，下标 = $position，gains = ${it.gains.joinToString()}")
            LogUtils.d("自定义输出：${BleScanManager.connectDevice?.eqCustom1List?.joinToString()}")
            // Mode bytes below 6 are drawn from eqGains. Custom mode 0x20 (32) is drawn from the
            // gains the device sent.
            mBinding.eqBar.setValues(if (index < 6) {
                eqGains[index.toInt()].map { it.toInt() }
            } else {
                it.gains.map { it.toInt() }
            })
            val view = when {
                // In custom mode, the reset button is shown and dragging is enabled. The slot
                // comes from eqCustomPosition; position 0, left by a preset tap, falls back to
                // custom slot 1.
                index == 0x20.toByte() -> {
                    mBinding.eqRefresh.visible()
                    mBinding.eqBar.isDraggable = true


                    when (MMKVTools.eqCustomPosition) {
                        1 -> mBinding.eqCustom1
                        2 -> mBinding.eqCustom2
                        3 -> mBinding.eqCustom3
                        else -> mBinding.eqCustom1
                    }

                }

                // Other mode values select nothing, and the previous selection is kept.
                index < presetsViews.size -> {
                    mBinding.eqRefresh.gone()
                    presetsViews[index.toInt()]
                } // 获取对应的按钮
                else -> null
            }

            // This uses the same selection switch as onClick, so at most one button shows as
            // selected.
            view?.let {
                if (lastClickView != it) {
                    lastClickView?.isSelected = false
                }
                it.isSelected = true
                lastClickView = it
            }
        }
    }

    override fun initEvent() {
        presetsViews.forEach { it.setOnSingleClickListener(this) }
        mBinding.eqCustom1.setOnSingleClickListener(this)
        mBinding.eqCustom2.setOnSingleClickListener(this)
        mBinding.eqCustom3.setOnSingleClickListener(this)
        // This runs only after a drag, and the bar is draggable only while a custom slot is
        // active.
        mBinding.eqBar.setOnSlideStopListener {
            LogUtils.e("停止滑动：" + mBinding.eqBar.values)
            mBinding.eqBar.values?.let { values ->
                val gains = values.map { it.toByte() }.toByteArray()
                val indexOfFirst = presetsViews.indexOf(lastClickView)//从0开始
                EqRequest.PresetEqRequest(if (indexOfFirst < 0) 0x20 else indexOfFirst.toByte(), gains.clone())

                when (MMKVTools.eqCustomPosition) {
                    // 0: the device reported custom mode after a preset, and the bar shows custom 1.
                    0, 1 -> {
                        // Triggering the slot's click path makes onClick set eqCustomPosition and
                        // send the new list with mode 0x20.
                        BleScanManager.connectDevice?.eqCustom1List = mBinding.eqBar.values
                        mBinding.eqCustom1.callOnClick()
                    }

                    2 -> {
                        BleScanManager.connectDevice?.eqCustom2List = mBinding.eqBar.values
                        mBinding.eqCustom2.callOnClick()
                    }

                    3 -> {
                        BleScanManager.connectDevice?.eqCustom3List = mBinding.eqBar.values
                        mBinding.eqCustom3.callOnClick()
                    }

                    else -> {

                    }

                }

                // Only custom slots (1 to 3) are persisted; position 0 became slot 1 above.
                if (MMKVTools.eqCustomPosition > 0) {
                    lifecycleScope.launch {
                        LogUtils.d("保存到本地：" + mBinding.eqBar.values)
                        // The mode is marked custom before the whole device record is saved, along
                        // with the list that was just updated.
                        BleScanManager.connectDevice?.eqMode = 0x20
                        BleScanManager.connectDevice?.let { mDao.updateDev(it) }

                    }
                }
            }


        }

        // This resets whichever custom slot is selected to MMKVTools.eqDefault, saves the record,
        // then resends the list through the slot's click path. With no custom slot selected, it
        // does nothing.
        mBinding.eqRefresh.setOnSingleClickListener {
            if (mBinding.eqCustom1.isSelected) {
                lifecycleScope.launchLoading(false) {
                    BleScanManager.connectDevice?.eqCustom1List = MMKVTools.eqDefault
                    BleScanManager.connectDevice?.let { mDao.updateDev(it) }
                    mBinding.eqCustom1.callOnClick()
                }
            } else if (mBinding.eqCustom2.isSelected) {
                lifecycleScope.launchLoading(false) {
                    BleScanManager.connectDevice?.eqCustom2List = MMKVTools.eqDefault
                    BleScanManager.connectDevice?.let { mDao.updateDev(it) }
                    mBinding.eqCustom2.callOnClick()
                }
            } else if (mBinding.eqCustom3.isSelected) {
                lifecycleScope.launchLoading(false) {
                    BleScanManager.connectDevice?.eqCustom3List = MMKVTools.eqDefault
                    BleScanManager.connectDevice?.let { mDao.updateDev(it) }
                    mBinding.eqCustom3.callOnClick()
                }
            } else {
                LogUtils.d("不操作")
            }


        }
    }

    /**
     * The selection is updated first. Then the preset block and the custom block are each checked,
     * and a given view matches at most one of them.
     */
    override fun onClick(v: View?) {
        if (lastClickView != v) {
            lastClickView?.isSelected = false
        }
        v?.isSelected = true
        lastClickView = v

        // The bar is not redrawn here. It updates when the device reports its new setting back to
        // the observer.
        presetEqMap[v]?.let {
            mBinding.eqBar.isDraggable = false
            MMKVTools.eqCustomPosition = 0
            BleScanManager.mDeviceCommManager.sendRequest(it)
        }

        // A custom tap unlocks the bar and records its slot number. If the device or the slot list
        // is null, nothing is sent.
        val eqList = when (v) {
            mBinding.eqCustom1 -> {
                mBinding.eqBar.isDraggable = true
                MMKVTools.eqCustomPosition = 1

                BleScanManager.connectDevice?.eqCustom1List


            }

            mBinding.eqCustom2 -> {
                mBinding.eqBar.isDraggable = true
                MMKVTools.eqCustomPosition = 2

               BleScanManager.connectDevice?.eqCustom2List

            }

            mBinding.eqCustom3 -> {
                mBinding.eqBar.isDraggable = true
                MMKVTools.eqCustomPosition = 3

                BleScanManager.connectDevice?.eqCustom3List

            }

            else -> null
        }
        eqList?.let {
            // Each Int is narrowed with toByte, which keeps the low 8 bits: 12 stays 12 and 200
            // becomes -56.
            BleScanManager.mDeviceCommManager.sendRequest(EqRequest.PresetEqRequest(0x20, it.map { it.toByte() }.toByteArray()))
        }
    }

}
