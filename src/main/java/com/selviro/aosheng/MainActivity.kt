/*
 * Shows the saved devices from DeviceInfoDao in a list and links them to BleScanManager's
 * connection. initCreate binds the list, starts the permission flow, binds the headset profile
 * proxy and registers two receivers, then loadData fills mList from the database. Bluetooth
 * adapter changes and headset connect or disconnect broadcasts start or drop BleScanManager
 * connections. initEvent observes the scan event bus and MMKVTools.connectedState to update each
 * row's isConnected and device fields and to open the detail page. mList is shared by the adapter,
 * the receivers and the observers, so each change to it is followed by an adapter notify;
 * onDestroy releases the receivers and the proxy.
 */
package com.selviro.aosheng

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.activity.DeviceDetailActivity
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.activity.ScanDeviceActivity
import com.selviro.aosheng.activity.SettingActivity
import com.selviro.aosheng.adapter.MainAdapter
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.dao.DeviceInfoDao
import com.selviro.aosheng.databinding.ActivityMainBinding
import com.selviro.aosheng.databinding.ViewMainAddDeviceBinding
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel>() {

    /**
     * Set true in initCreate and cleared only inside the first permission callback, so onResume
     * does not start a scan until that path has run. If permission is refused or Bluetooth stays
     * off, it stays true and onResume never starts a scan.
     */
    var isCreate = false

    /**
     * 是否要打开详情页面
     */
    private var isToDetail = false

    /**
     * 是否去扫描页面
     */
    private var isToScan = false

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at zero, so
     * the first press always shows the hint, because the current time minus 0 is far above 800.
     */
    private var mFirstTime: Long = 0

    /**
     * The headset profile proxy bound in initCreate, closed in onDestroy.
     */
    private var mHeadsetProxy: BluetoothProfile? = null

    /**
     * The adapter is built over this same list object, so the list is changed in place (clear,
     * addAll, remove) and never replaced. Each change must be followed by a notify call for the
     * rows to redraw.
     */
    internal val mList: MutableList<DeviceInfoBean> = mutableListOf()
    internal val mAdapter: MainAdapter by lazy { MainAdapter(mContext, mList) }

    /**
     * Footer row added to the adapter; a click on it is forwarded to the add-device button's click
     * handler.
     */
    private val mFootBinding: ViewMainAddDeviceBinding by lazy {
        ViewMainAddDeviceBinding.inflate(
            layoutInflater
        )
    }
    internal val mDao: DeviceInfoDao by inject()
    /**
     * Read once at construction from the default adapter, and false if the device has no adapter.
     * After that, the state receiver and resultLauncher keep it current, and requestPermission
     * reads it to choose between running its callback and asking the user to enable Bluetooth.
     */
    var isBleEnable = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * The footer must be added and the adapter set before loadData notifies it. The receivers are
     * registered here because onDestroy unregisters them unconditionally.
     */
    override fun initCreate() {
        mAdapter.addFootView(mFootBinding)
        mBinding.mainList.adapter = mAdapter

        // The account button appears only when a token is stored; accountState toggles it later.
        if (!TextUtils.isEmpty(MMKVTools.token)) {
            mBinding.mainMine.visible()
        }

        isCreate = true
        // A stored denial stops the automatic prompt on every launch. The add-device button calls
        // requestPermission without checking this flag, so the user can still be asked from there.
        if (!MMKVTools.isPermissionDenial) {
            requestPermission {
                isCreate = false
                BleScanManager.startScan()
            }
        }
        // 监听耳机连接状态
        val bluetoothAdapter =
            (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // The proxy is bound asynchronously, so the listener may fire before loadData has filled
        // mList. In that case the isNotEmpty check below makes the auto-connect do nothing.
        bluetoothAdapter?.getProfileProxy(
            mContext,
            object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    mHeadsetProxy = proxy
                    // 已连接的耳机自动连接到列表中的设备
                    (proxy as? BluetoothHeadset)?.let {
                        // Auto-connect needs scan and connect permission, no BLE link already up
                        // and at least one saved row. Each headset the system already reports as
                        // connected, whose address matches a saved mac, gets its device set on
                        // that row and a connect launched. If several headsets match, one
                        // coroutine is launched per match.
                        if (XXPermissions.isGranted(
                                mContext,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) && !BleScanManager.isConnected && mList.isNotEmpty()
                        ) {
                            if (it.connectedDevices?.size != 0) {
                                it.connectedDevices?.forEach { device ->
                                    mList.firstOrNull { it.mac == device.address }?.apply {
                                        LogUtils.d("检查自动连接${this}")
                                        this.device = device
                                        lifecycleScope.launchLoading {
                                            BleScanManager.connect(this@apply)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (profile == BluetoothProfile.HEADSET) {
                        LogUtils.d("mProfileListener", "onServiceDisconnected!")
                    }
                }
            },
            BluetoothProfile.HEADSET
        )
        registerReceiver(
            mBluetoothStateBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        registerReceiver(
            mBluetoothHeadsetStateBroadcastReceiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED),
        )
        loadData()
    }

    /**
     * 蓝牙状态广播
     */
    private val mBluetoothStateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only two finished transitions are acted on: TURNING_ON to ON, and TURNING_OFF to OFF.
        // Intermediate broadcasts such as OFF to TURNING_ON are only logged. Missing extras
        // default to STATE_OFF.
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.action
            if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val preState: Int = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF
                )
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF
                )
                LogUtils.i("蓝牙状态: $preState -> $state")

                if (preState == BluetoothAdapter.STATE_TURNING_ON && state == BluetoothAdapter.STATE_ON) {
                    LogUtils.i("蓝牙被开启")
                    isBleEnable = true
                    // After Bluetooth is turned on, scanning restarts only if permission has not
                    // been refused before.
                    if (!MMKVTools.isPermissionDenial) {
                        requestPermission {
                            BleScanManager.startScan()
                        }
                    }
                } else if (preState == BluetoothAdapter.STATE_TURNING_OFF && state == BluetoothAdapter.STATE_OFF) {
                    LogUtils.i("蓝牙被关闭")
                    isBleEnable = false
                    // After Bluetooth is turned off, scanning stops and the link is dropped. Then
                    // every row is marked disconnected inside a coroutine before the list is
                    // redrawn.
                    BleScanManager.stopScan()
                    // 断开连接
                    BleScanManager.disconnect("蓝牙状态监听")
                    lifecycleScope.launchLoading(false) {
                        mList.forEach { it.isConnected = false }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 广播耳机状态
     */
    private val mBluetoothHeadsetStateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.action
            if (intent != null && BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                // Runs for every headset connection broadcast, before the device is even checked.
                LiveDataBus.showLoading(false)
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    // Missing extras default to 0, which is STATE_DISCONNECTED. A broadcast
                    // without states therefore has preState 0 and matches neither branch below.
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
                    val preState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0)

                    LogUtils.d("广播耳机(${device.address}) 连接状态: $preState -> $state")
                    // On CONNECTING to CONNECTED, the first saved row with this address that is
                    // not marked connected gets the system device and a BLE connect. This happens
                    // only if no BLE link exists when the coroutine runs.
                    if (preState == BluetoothProfile.STATE_CONNECTING && state == BluetoothProfile.STATE_CONNECTED) {
                        LogUtils.d("广播耳机已连接")
                        lifecycleScope.launchLoading {
                            if (!BleScanManager.isConnected) {
                                mList.firstOrNull { it.mac == device.address && !it.isConnected }?.apply {
                                    this.device = device
                                    BleScanManager.connect(this@apply)
                                }
                            }
                        }
                    } else if ((preState == BluetoothProfile.STATE_DISCONNECTING || preState == BluetoothProfile.STATE_CONNECTED) && state == BluetoothProfile.STATE_DISCONNECTED) {
                        LogUtils.d("广播耳机已断开")
                        if (device.address == BleScanManager.connectDevice?.mac) {
                            BleScanManager.disconnect("耳机监听")
                        }
                    }

                }
            }
        }
    }


    override fun initEvent() {
        LiveDataBus.with<DeviceInfoBean>(C.Event.EVENT_SCAN).observe(this) {
            // Only a saved row that has no device yet takes the scanned one; a device already set
            // is never replaced by a later scan result.
            mList.firstOrNull { bean -> bean.mac == it.mac && bean.device == null }?.apply {
                device = it.device
            }
        }
        // Status events for macs that are not in mList are ignored. During CONNECTING and BOND,
        // the loading indicator is shown only when the flow did not start from the add-device
        // button, that is when isToScan is false. isToScan is cleared only on CONNECTED.
        MMKVTools.connectedState.observe(this) { event ->
            mList.firstOrNull { it.mac == event.mac }?.apply {
                when (event.status) {
                    C.Constant.CONNECTION_CONNECTING -> {
                        LiveDataBus.showLoading(!isToScan)
                    }

                    C.Constant.CONNECTION_CONNECTED -> {
                        LiveDataBus.showLoading(false)
                        isToScan = false
                        // A repeated CONNECTED event for a row already marked connected stops
                        // here, so the toast and the detail page come once per connection.
                        if (isConnected) {
                            return@observe
                        }
                        // The row that held the flag is cleared first, so that one row at a time
                        // is marked connected.
                        mList.firstOrNull { it.isConnected }?.isConnected = false
                        isConnected = true
                        // A device already set by a scan, a tap or a headset broadcast is kept;
                        // the event's device is used only when none is known.
                        if (device == null) {
                            device = event.device
                        }
                        mAdapter.notifyDataSetChanged()
                        ToastUtils.showToast(R.string.device_connected)
                        // The detail page opens 200 ms later, without blocking the main thread.
                        lifecycleScope.launch {
                            delay(200)
                            start(DeviceDetailActivity::class)
                        }
                    }

                    C.Constant.CONNECTION_ERROR -> {
                        LiveDataBus.showLoading(false)
                        ToastUtils.showToast(R.string.connect_failed)
                    }

                    C.Constant.CONNECTION_DISCONNECT -> {
                        LiveDataBus.showLoading(false)
                        // The device is cleared as well, so tapping this row shows the no-devices
                        // toast until a scan event or headset broadcast sets a device again.
                        isConnected = false
                        device = null
                        mAdapter.notifyItemChanged(mList.indexOf(this))
                    }

                    C.Constant.CONNECTION_BOND -> {
                        LiveDataBus.showLoading(!isToScan)
                    }
                }
            }
        }
        // Two back presses within 800 ms finish the activity; a slower second press shows the hint
        // again and restarts the window. Example: presses at 1000 ms and 1500 ms finish (500 is
        // not above 800); presses at 1000 ms and 2000 ms only show the hint twice.
        onBackPressedDispatcher.addCallback {
            val secondTime = System.currentTimeMillis()
            if (secondTime - mFirstTime > 800) {
                ToastUtils.showToast(R.string.exit_hint)
                mFirstTime = secondTime
            } else {
                finish()
            }
        }

        mFootBinding.root.setOnSingleClickListener { mBinding.mainAddDevice.root.callOnClick() }

        mBinding.mainAddDevice.root.setOnSingleClickListener {
            // isToScan is set before the permission flow so the connection events that follow hide
            // the loading indicator. The scan page opens only if the permissions are granted and
            // isBleEnable is true at that moment. After the enable-Bluetooth prompt, the user has
            // to tap again.
            isToScan = true
            requestPermission {
                toScanActivity()
            }
        }

        // Tapping a disconnected row with a known device starts a connect, and the detail page
        // then opens from the CONNECTED event rather than from here. Tapping a connected row opens
        // the detail page directly.
        mAdapter.setOnItemClickListener { _, data ->
            if (!data.isConnected) {
                if (data.device != null) {
                    isToDetail = true
                    lifecycleScope.launchLoading(false) { BleScanManager.connect(data) }
                } else {
                    ToastUtils.showToast(R.string.no_devices_found)
                }
            } else {
                start(DeviceDetailActivity::class)
            }
        }

        mAdapter.setOnItemLongClickListener { _, data ->
            DialogUtils.showConfirmDialog(
                mContext,
                getString(R.string.unbind_device_tip_title, data.name),
                getString(R.string.delete_device),
                getString(R.string.common_web_call_phone_reject),
                getString(R.string.confirm)
            ) {
                // The row leaves the list and screen at once, while the database delete runs in a
                // coroutine. The BLE link is dropped only if it belongs to this row's mac.
                mList.remove(data)
                mAdapter.notifyDataSetChanged()
                if (BleScanManager.connectDevice?.mac == data.mac) {
                    BleScanManager.disconnect("删除")
                }
                lifecycleScope.launch { mDao.deleteDev(data) }
                if (mList.isEmpty()) {
                    mBinding.mainNoDevice.visible()
                    mBinding.mainList.gone()
                } else {
                    mBinding.mainNoDevice.gone()
                    mBinding.mainList.visible()
                }
            }
            true
        }

        mBinding.mainMine.setOnSingleClickListener { start(MineActivity::class) }

        mBinding.mainSetting.setOnSingleClickListener { start(SettingActivity::class) }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every return to this screen unless isCreate is still true; onPause
        // stops it, so this path scans only while the screen is in the foreground.
        if (!isCreate) {
            BleScanManager.startScan()
        }
    }

    override fun onPause() {
        super.onPause()
        BleScanManager.stopScan()
    }

    /**
     * When all four permissions are already granted, callback runs only if isBleEnable is true.
     * Otherwise the system enable-Bluetooth request is launched and callback is not run; the
     * result only updates isBleEnable. Without the permissions, a confirm dialog comes first.
     * Cancelling it, a partial grant and a denial all set isPermissionDenial, which stops the
     * automatic prompts in initCreate and the state receiver.
     */
    private fun requestPermission(callback: () -> Unit) {
        if (XXPermissions.isGranted(
                this,
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ) {
            if (isBleEnable) {
                callback.invoke()
            } else {
                resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        } else {
            val request = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            DialogUtils.showConfirmDialog(
                mContext,
                getString(R.string.scanning_permission_prompt),
                getString(R.string.permissions_request)
            ) {
                XXPermissions.with(mContext)
                    .permission(request)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            LogUtils.d("授权情况：$allGranted")
                            // A grant that is not complete is treated like a denial, and callback
                            // is not run.
                            if (!allGranted) {
                                MMKVTools.isPermissionDenial = true
                                return
                            }
                            // The denial flag is cleared only when every requested permission is
                            // granted.
                            MMKVTools.isPermissionDenial = false
                            if (isBleEnable) {
                                callback.invoke()
                            } else {
                                resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            LogUtils.d("拒绝授权：$doNotAskAgain")
                            MMKVTools.isPermissionDenial = true
                            if (doNotAskAgain) {
                                // 前往权限管理界面（当已经有权限组被永久拒绝时，需要跳转到设置界面授予权限）
                                XXPermissions.startPermissionActivity(
                                    this@MainActivity.mContext,
                                    permissions
                                )
                            }
                        }

                    })
            }.setOnCancelClickListener {
                MMKVTools.isPermissionDenial = true
            }
        }
    }

    /**
     * Replaces mList with every saved device. It then syncs the row whose mac matches
     * BleScanManager's current device: isConnected copies the manager's flag, and device is taken
     * from the manager only when that is non-null. If connectDevice is null, the match compares
     * against null, so no row with a non-null mac is marked. The empty view and the list then swap
     * visibility according to the result.
     */
    private fun loadData() {
        lifecycleScope.launch {
            mList.clear()
            mList.addAll(mDao.queryAll())
            mList.firstOrNull { it.mac == BleScanManager.connectDevice?.mac }?.apply {
                isConnected = BleScanManager.isConnected
                if (BleScanManager.connectDevice?.device != null) {
                    device = BleScanManager.connectDevice?.device
                }
            }
            mAdapter.notifyDataSetChanged()
            if (mList.isEmpty()) {
                mBinding.mainNoDevice.visible()
                mBinding.mainList.gone()
            } else {
                mBinding.mainNoDevice.gone()
                mBinding.mainList.visible()
            }
        }
    }

    internal fun toScanActivity() {
        // loadData runs again only when the scan page returns RESULT_OK, so devices added there
        // appear; any other result leaves the list unchanged.
        startForResult(ScanDeviceActivity::class) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    /**
     * Shows the account button when isState is true and hides it otherwise, matching the token
     * check in initCreate.
     */
    override fun accountState(isState: Boolean) {
        if (isState) {
            mBinding.mainMine.visible()
        } else {
            mBinding.mainMine.gone()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. RESULT_OK sets isBleEnable to true; any other result,
     * including the user declining, sets it to false.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.e("蓝牙开关输出：${it.resultCode}")
            isBleEnable = it.resultCode == Activity.RESULT_OK
        }

    /**
     * Receivers are removed and the headset proxy closed before super.onDestroy, and any BLE link
     * is dropped along with this screen.
     */
    override fun onDestroy() {
        unregisterReceiver(mBluetoothStateBroadcastReceiver)
        unregisterReceiver(mBluetoothHeadsetStateBroadcastReceiver)
        BleScanManager.disconnect("销毁")
        mHeadsetProxy?.let {
            (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.closeProfileProxy(BluetoothProfile.HEADSET, it)
        }
        super.onDestroy()
    }
}
