/*
 * Shows the connected earbuds' firmware version, asks the view model for the latest firmware for
 * the device's PID, and enables the update button only when that version is newer and the battery
 * check in isUpdatePower passes. An OtaManager sends its requests through the shared
 * BleScanManager.mDeviceCommManager and is registered there as the handler for OTA state
 * notifications, next to an OTA info response handler. Its events drive the progress views and
 * button text. The screen closes on disconnect, and onDestroy unregisters both handlers and resets
 * the manager.
 */
package com.selviro.aosheng.activity

import androidx.lifecycle.lifecycleScope
import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.Request
import com.galvozo.fota.OtaManager
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable
import com.galvozo.fota.cmd.request.OtaRequest
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable
import com.i56s.ktlib.orders.invisible
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.databinding.ActivityOtaBinding
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.vm.OtaModel

class OtaActivity : BaseActivity<ActivityOtaBinding, OtaModel>() {

    override fun getViewBinding() = ActivityOtaBinding.inflate(layoutInflater)

    override fun getViewModel() = OtaModel::class.java

    override fun initCreate() {

        MMKVTools.connectedState.observe(this) {
            if (it.status == C.Constant.CONNECTION_DISCONNECT) {
                finish()
            }
        }

        BleScanManager.mDeviceCommManager.devicePower.observe(this) {
            it?.apply {

                // coerceAtMost caps each level at 100, so a reported 120 is treated as 100.
                val leftValue = leftSidePower.powerLevel.coerceAtMost(100)
                val rightValue = rightSidePower.powerLevel.coerceAtMost(100)
                val boxValue = casePower.powerLevel.coerceAtMost(100)

                LogUtils.d("设备电量，左 = $leftValue，右 = $rightValue，盒子：$boxValue")

                // Either earbud must be strictly above 60: left 55 and right 70 gives true, while
                // both at 60 gives false.
                isUpdatePower = leftValue > 60 || rightValue > 60

                // This only ever disables the button; enabling happens in the version check, which
                // reads isUpdatePower at the moment its result arrives.
                if (!isUpdatePower) {
                    mBinding.otaUpdate.isEnabled = false
                }
            }

        }

        // Must run before registerNotificationCallback below, which passes otaManager!! and would
        // throw if this assignment had not happened yet.
        otaManager = OtaManager(object : OtaManager.RequestDelegate {
            override fun sendRequest(request: Request) {
                BleScanManager.mDeviceCommManager.sendRequest(request)
            }

            override fun sendRequest(request: Request, requestCallback: DeviceCommManager.RequestCallback) {
                BleScanManager.mDeviceCommManager.sendRequest(request, requestCallback)
            }
        }, otaListener)

        val version = BleScanManager.mDeviceCommManager.deviceFirmwareVersion.value
        LogUtils.d("OTA版本：$version")
        // With no version value the three parts stay 0, so any server version above 0.0.0 counts
        // as newer.
        version?.let {
            // The packed value holds major in bits 16–23, minor in 8–15 and patch in 0–7, so
            // 0x010203 becomes 1.2.3; bits above 23 are dropped.
            firmwareMajor = (it shr 16) and 0xFF
            firmwareMinor = (it shr 8) and 0xFF
            firmwarePatch = it and 0xFF
            mBinding.otaVersion.text =
                String.format("AU Streams %d.%d.%d", firmwareMajor, firmwareMinor, firmwarePatch)
        }

        /*根据耳机的 PID 来进行固件检查*/
        lifecycleScope.launchLoading {
            // A missing connected device is sent as PID 0.
            mModel?.checkedOta(BleScanManager.connectDevice?.pid ?: 0)?.collect {

                val version = it?.firmwareVersion

                val versions = version?.split(".")

                // A null result or missing version string disables the update button.
                if (it == null || version == null || versions == null) {
                    mBinding.otaUpdate.isEnabled = false
                } else {
                    // With fewer than three dot-separated parts the button state is left as it
                    // was.
                    if (versions.size < 3) return@collect

                    // Compares major, then minor, then patch: server "1.3.0" against device 1.2.9
                    // is newer because 3 > 2, and equal versions are not newer. Each part must
                    // parse as a decimal integer.
                    val isNewerVersion = versions[0].toInt() > firmwareMajor || versions[0].toInt() == firmwareMajor &&
                            (versions[1].toInt() > firmwareMinor || versions[1].toInt() == firmwareMinor &&
                            versions[2].toInt() > firmwarePatch)
                    if (!isNewerVersion) {
                        mBinding.otaNewVersion.text = getString(R.string.ota_is_new_version)
                        mBinding.otaUpdate.isEnabled = false
                    } else {
                        mBinding.otaNewVersion.text = getString(R.string.ota_update_to, it.firmwareVersion)
                        mBinding.otaUpdate.isEnabled = isUpdatePower
                    }
                }
            }
        }



        BleScanManager.mDeviceCommManager.deviceTwsConnected.observe(
            this@OtaActivity
        ) {
            otaManager?.let { manager ->
                manager.isUpdating
            }
        }

        // OTA state notifications
        BleScanManager.mDeviceCommManager.registerNotificationCallback(
            OtaRequest.COMMAND_OTA_STATE,
            OtaStateNotificationCallable::class.java,
            otaManager!!
        )


        // OTA info responses
        BleScanManager.mDeviceCommManager.registerResponseCallable(
            OtaRequest.COMMAND_OTA_GET_INFO,
            OtaInfoResponseCallable::class.java
        )

        // Each retry adds one to the link's sppSendInterval, so repeated retries keep slowing
        // writes; nothing here sets it back.
        otaManager?.setRetryCallback {
            BleScanManager.connectDevice?.let {
                // The link's own earbuds object, so the slower interval applies to its writes.
                val earbuds = it.abDevice ?: return@let
                earbuds.sppSendInterval = earbuds.sppSendInterval + 1
            }
        }
    }

    override fun initEvent() {
        mBinding.otaUpdate.setOnSingleClickListener {
            ToastUtils.showToast("升级操作")

        }
    }


    /**
     * Lazy, so the listener is built when the OtaManager constructor call reads it; its callbacks
     * reach the manager through the otaManager field.
     */
    private val otaListener by lazy {
        object : OtaManager.EventListener {
            override fun onOtaAllowUpdate(bAllow: Boolean) {
                if (bAllow) {
                    // The packet size follows the link's current maxPayloadSize and is only set
                    // once the device allows the update.
                    otaManager?.setPacketSize(
                        BleScanManager.mDeviceCommManager.maxPayloadSize
                    )
                }
            }

            override fun onOtaStart() {
                LogUtils.d("开始升级")
                mBinding.otaProgressView.visible()
                mBinding.otaProgress.visible()
                mBinding.otaUpdate.setText(R.string.ota_updating)
                mBinding.otaUpdate.isEnabled = false
            }

            override fun onOtaProgress(progress: Int) {
                LogUtils.d("升级中：$progress")
                mBinding.otaProgressView.progress = progress
                mBinding.otaProgress.text = "$progress%"
            }

            override fun onOtaFinish() {
                LogUtils.d("升级完成")
                mBinding.otaUpdate.setText(R.string.ota_update_done)
            }

            /**
             * Cancels the transfer and returns the views to their idle state: progress hidden and
             * zeroed, error hidden, button re-enabled with its update-now text.
             */
            override fun onOtaPause() {
                LogUtils.d("升级暂停")
                otaManager?.cancelOTA()

                mBinding.otaUpdateError.invisible()
                mBinding.otaProgressView.invisible()
                mBinding.otaProgress.invisible()
                mBinding.otaProgressView.progress = 0
                mBinding.otaProgress.text = "0%"
                mBinding.otaUpdate.isEnabled = true
                mBinding.otaUpdate.setText(R.string.ota_update_now)

            }

            override fun onOtaContinue() {
                LogUtils.d("升级跳过")
            }

            /**
             * Only the error view and text change; the button stays disabled from onOtaStart and
             * the progress views stay visible.
             */
            override fun onOtaError(errCode: Int) {
                LogUtils.d("升级失败")
                mBinding.otaUpdateError.visible()
                mBinding.otaUpdate.setText(R.string.ota_update_err)
            }
        }
    }

    /**
     * False until the first power report arrives, so a version check that completes before then
     * leaves the button disabled.
     */
    private var isUpdatePower = false

    private var otaManager: OtaManager? = null

    /**
     * Zero until initCreate reads the device firmware version; these are the values the server
     * version is compared against.
     */
    private var firmwareMajor = 0
    private var firmwareMinor = 0
    private var firmwarePatch = 0

    /**
     * Unregisters the two handlers registered in initCreate and resets the manager before the base
     * class runs its own teardown.
     */
    override fun onDestroy() {

        BleScanManager.mDeviceCommManager.unregisterResponseCallable(
            OtaRequest.COMMAND_OTA_GET_INFO
        )

        BleScanManager.mDeviceCommManager.unregisterNotificationCallback(
            OtaRequest.COMMAND_OTA_STATE
        )

        otaManager?.reset()



        super.onDestroy()
    }
}
