/*
 * Lists nearby devices found by the shared BLE scanner, leaving out ones already saved, and saves
 * the one the user connects to. initCreate reads the saved MACs before it starts the first scan.
 * Scan events then add only unseen MACs at the top of the list. Tapping a row starts a connect,
 * and the outcome comes back through MMKVTools.connectedState. On success the device is stored
 * with the next free id and the screen finishes with RESULT_OK. A headset broadcast receiver, live
 * from initCreate to onDestroy, starts the BLE connect when the headset link comes up and drops it
 * when the link goes down.
 */
package com.selviro.aosheng.activity

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.lifecycleScope

import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.adapter.ScanDeviceAdapter
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.dao.DeviceInfoDao
import com.selviro.aosheng.databinding.ActivityScanDeviceBinding
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class ScanDeviceActivity : BaseActivity<ActivityScanDeviceBinding, BaseViewModel>() {
    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }

    override fun getViewBinding() = ActivityScanDeviceBinding.inflate(layoutInflater)

    private val mList = mutableListOf<DeviceInfoBean>()
    private val mAdapter by lazy { ScanDeviceAdapter(mContext, mList) }
    /**
     * Holds every saved or already listed MAC, so each device appears in the list at most once.
     */
    private val knownMacs = mutableSetOf<String>()

    private val mDao: DeviceInfoDao by inject()

    /**
     * Set once the stored MACs are read and the first scan has started; from then on every resume
     * starts scanning again.
     */
    private var isScanStarted = false

    override fun initCreate() {
        registerReceiver(
            mBluetoothHeadsetStateBroadcastReceiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        )

        mBinding.scanList.adapter = mAdapter
        lifecycleScope.launchLoading(false) {
            // The list waits for this read, so the scan starts only after the saved MACs are in
            // knownMacs.
            val savedMacs: Set<String> = mDao.queryAll().map { it.mac }.toSet()
            knownMacs.addAll(savedMacs)
            // The last result the main screen's scan heard comes in before this read; drop it if saved.
            if (mList.removeAll { it.mac in savedMacs }) mAdapter.notifyDataSetChanged()
            LogUtils.d("打印：$knownMacs")
            isScanStarted = true
            BleScanManager.startScan()
        }


    }

    override fun initEvent() {

        LiveDataBus.with<DeviceInfoBean>(C.Event.EVENT_SCAN).observe(this) {
            // Set.add returns false for a MAC already present, so repeat sightings and saved
            // devices are skipped; new devices go to the top.
            if (knownMacs.add(it.mac)) {
                LogUtils.d("添加的设备：${it.device?.address}")
                mList.add(0, it)
                mAdapter.notifyItemInserted(0)
            }
        }

        mAdapter.setOnItemClickListener { _, data ->
            lifecycleScope.launchLoading(false) {
                // Gives no result here; connected, error or bond states come back through
                // connectedState below.
                BleScanManager.connect(data)
            }
        }

        // Only link states that arrive after the screen opened count; the one held now is older.
        val before = MMKVTools.connectedState.value
        MMKVTools.connectedState.observe(this) {
            // The check is by identity, so only a state object posted after this point gets past
            // it, even if it equals the old one.
            if (it === before) return@observe
            mList.firstOrNull { bean ->
                val mac: String = it.mac ?: ""
                bean.mac == mac
            }?.also { dev ->
                LogUtils.w("设备打印：${dev.mac}")
                when (it.status) {
                    // Only handled when the state's MAC matches a listed device; states for other
                    // MACs are ignored.
                    C.Constant.CONNECTION_CONNECTED -> {
                        LogUtils.w("连接成功的设备：${dev.mac}")
                        LiveDataBus.showLoading(false)
                        dev.isConnected = true

                        knownMacs.add(dev.mac)
                        lifecycleScope.launch {

                            // next id after the highest stored one
                            val list = mDao.queryAll()
                            // The new id is one above the highest stored id, and 0 when nothing is
                            // stored. For example, stored ids 0, 3 and 5 give 6, and the gaps are
                            // not reused.
                            val id =
                                if (list.isEmpty()) 0 else list
                                    .maxBy { it.id }.id + 1
                            dev.id = id
                            mDao.insertDev(dev)

                            // Once stored, the device leaves the list, and RESULT_OK tells the
                            // caller a device was added before the screen closes.
                            mList.remove(dev)
                            mAdapter.notifyDataSetChanged()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                    // Connecting and bonding keep the loading view up; only connected or error
                    // hide it.
                    C.Constant.CONNECTION_CONNECTING -> {
                        LiveDataBus.showLoading(true)
                    }
                    C.Constant.CONNECTION_ERROR -> {
                        LogUtils.w("连接失败的设备：${dev.mac}")
                        LiveDataBus.showLoading(false)
                        ToastUtils.showToast(R.string.connect_failed)
                    }
                    C.Constant.CONNECTION_BOND -> {
                        LiveDataBus.showLoading(true)
                    }
                }
            }


        }
    }


    override fun onResume() {
        super.onResume()
        // The first resume comes before the saved MACs are read, so it does not scan; later
        // resumes restart the scan that onPause stopped.
        if (isScanStarted) BleScanManager.startScan()
    }

    override fun onPause() {
        BleScanManager.stopScan()
        super.onPause()

    }

    override fun onDestroy() {
        // Pairs with the registration in initCreate; both must stay to avoid a leaked receiver.
        unregisterReceiver(mBluetoothHeadsetStateBroadcastReceiver)
        super.onDestroy()
    }

    private val mBluetoothHeadsetStateBroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                        LogUtils.d("收到广播")
                        // Loading is hidden on every headset state change, whatever the
                        // transition.
                        LiveDataBus.showLoading(false)
                        intent?.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                            ?.let { device ->
                                val preStatus =
                                    intent?.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0)
                                val nowStatus =
                                    intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
                                LogUtils.d("广播耳机(${device.address}) 连接状态: $preStatus -> $nowStatus")
                                // When the headset goes from connecting to connected and no BLE
                                // link exists yet, the listed device with the same address that is
                                // not yet connected is linked.
                                if (preStatus == BluetoothProfile.STATE_CONNECTING && nowStatus == BluetoothProfile.STATE_CONNECTED) {

                                    LogUtils.d("广播耳机已连接")
                                    lifecycleScope.launchLoading {
                                        if (!BleScanManager.isConnected) {
                                            mList.firstOrNull { bean ->
                                                bean.mac == device.address && !bean.isConnected
                                            }?.run {
                                                BleScanManager.connect(this)
                                            }
                                        }
                                    }
                                } else if ((preStatus == BluetoothProfile.STATE_DISCONNECTING || preStatus == BluetoothProfile.STATE_CONNECTED) && nowStatus == BluetoothProfile.STATE_DISCONNECTED) {
                                    // A drop from connected or disconnecting ends the BLE link
                                    // only when it belongs to the headset that went down.
                                    LogUtils.d("广播耳机已断开")
                                    if (device.address == BleScanManager.connectDevice?.mac) {
                                        BleScanManager.disconnect("耳机监听")
                                    }
                                }
                            }
                    }
                }
            }
        }
}
