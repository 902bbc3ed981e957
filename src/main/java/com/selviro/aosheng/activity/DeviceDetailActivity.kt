/*
 * Shows the connected device's left, right and case battery levels, its noise-control mode and its
 * game mode, and lets the user change the modes or open other settings screens. initCreate binds
 * LiveData from the shared BleScanManager.mDeviceCommManager to the views and then sends a
 * DeviceInfoRequest. initEvent only sends requests, so the views change only when the observed
 * values update.
 */
package com.selviro.aosheng.activity

import com.galvozo.devicemanager.cmd.request.AncModeRequest
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.cmd.request.WorkModeRequest
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.isVisible
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivityDeviceDetailBinding
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.utils.MMKVTools

class DeviceDetailActivity : BaseActivity<ActivityDeviceDetailBinding, BaseViewModel>() {
    override fun getViewBinding(): ActivityDeviceDetailBinding = ActivityDeviceDetailBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<BaseViewModel>? = null

    override fun initCreate() {

        // If no device is connected, the title is set to null.
        mBinding.detailTitle.text = BleScanManager.connectDevice?.name

        //当前连接状态监听，状态 4 时关闭页面
        MMKVTools.connectedState.observe(this) { bean ->
            if (bean.status == C.Constant.CONNECTION_DISCONNECT) {
                finish()
            }
        }

        BleScanManager.mDeviceCommManager.devicePower.observe(this) { power ->
            if (power == null) {
                // A null power value keeps the last readings on screen.
                return@observe
            }

            // Levels are capped at 100 so the text and the progress bars stay within a percentage;
            // for example, a reported 105 shows as 100%.
            val left = power.leftSidePower.powerLevel.coerceAtMost(100)
            val right = power.rightSidePower.powerLevel.coerceAtMost(100)
            val box = power.casePower.powerLevel.coerceAtMost(100)
            LogUtils.d("设备电量，左 = $left，右 = $right，盒子：$box")
            mBinding.detailBatteryL.text = "$left%"
            mBinding.detailPowerProgressL.progress = left
            mBinding.detailBatteryR.text = "$right%"
            mBinding.detailPowerProgressR.progress = right
            // A case level of 0 shows "--" as text, while its progress bar still shows 0.
            mBinding.detailBatteryB.text = if (box == 0) "--" else "$box%"
            mBinding.detailPowerProgressB.progress = box
        }

        //降噪模式
        BleScanManager.mDeviceCommManager.deviceAncMode.observe(this) {
            LogUtils.d("ANC模式：$it")

            // This section is only made visible here and is never hidden, so it appears on the
            // first non-null mode and then stays.
            if (it != null) mBinding.constraintLayout1.visible()
            // All three are cleared first so that at most one is selected: 0, 1 and 2 each select
            // one button, and null or any other value selects none.
            mBinding.detailNoiseClose.isSelected = false
            mBinding.detailNoiseDenoise.isSelected = false
            mBinding.detailNoiseTransparent.isSelected = false

            when (it?.toInt()) {
                0 -> mBinding.detailNoiseClose.isSelected = true
                1 -> mBinding.detailNoiseDenoise.isSelected = true
                2 -> mBinding.detailNoiseTransparent.isSelected = true
            }
        }

        //游戏模式 0 关闭 1 开启.
        BleScanManager.mDeviceCommManager.deviceWorkMode.observe(this) {
            // Any nonzero work mode byte shows the game mode indicator.
            if (it == 0.toByte()) {
                mBinding.detailGameMode.gone()
            } else
                mBinding.detailGameMode.visible()
        }

        //主动请求设备信息
        BleScanManager.mDeviceCommManager.sendRequest(DeviceInfoRequest(12.toByte()))
    }

    override fun initEvent() {
        mBinding.detailMine.setOnSingleClickListener { start(MineActivity::class) }
        mBinding.detailKeySet.setOnSingleClickListener { start(KeySettingActivity::class) }
        mBinding.detailEq.setOnSingleClickListener { start(EQActivity::class) }
        mBinding.detailGame.setOnSingleClickListener {

            // Acts as a toggle based on the indicator: if it is hidden, 1 is sent; if it is shown,
            // 0 is sent. The indicator is not changed here; only the deviceWorkMode observer
            // updates it.
            BleScanManager.mDeviceCommManager.sendRequest(
                WorkModeRequest(
                    if (!mBinding.detailGameMode.isVisible()) 1 else {
                        0
                    }.toByte()
                )
            )
        }
        mBinding.detailOta.setOnSingleClickListener { start(OtaActivity::class) }


        // Clicks do not set the selected state; it follows the deviceAncMode observer, which uses
        // the same 0, 1 and 2 mapping.
        mBinding.detailNoiseClose.setOnSingleClickListener {
            BleScanManager.mDeviceCommManager.sendRequest(AncModeRequest(0.toByte()))
        }
        mBinding.detailNoiseDenoise.setOnSingleClickListener {
            BleScanManager.mDeviceCommManager.sendRequest(AncModeRequest(1.toByte()))
        }
        mBinding.detailNoiseTransparent.setOnSingleClickListener {
            BleScanManager.mDeviceCommManager.sendRequest(AncModeRequest(2.toByte()))
        }

    }
}
