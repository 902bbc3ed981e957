/*
 * Shows and edits the tap and long-press functions of one earbud, left or right, chosen by a
 * boolean passed through the fragment arguments. initData watches the device's key-settings map
 * and writes a label into each of four rows. initEvent turns a tap on a row into a picker dialog
 * whose choice is sent as a KeyRequest. The reset button sends four fixed requests. Labels only
 * change here when the observed map emits again, and getKeyFunctionStr is what turns a function
 * byte into a label both for the rows and for the picker entries.
 */
package com.selviro.aosheng.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.galvozo.devicemanager.cmd.request.KeyRequest
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseFragment
import com.selviro.aosheng.databinding.FragmentKeySettingBinding
import com.selviro.aosheng.orders.BleScanManager
import com.selviro.aosheng.utils.DialogUtils

class KeySettingFragment : BaseFragment<FragmentKeySettingBinding>() {

    companion object {

        /**
         * Factory that stores the ear side under "isEarLeft" so the lazy isEarLeft below can read
         * it back.
         */
        fun getInstance(isEarLeft: Boolean): KeySettingFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEarLeft", isEarLeft)
            val keySettingFragment = KeySettingFragment()
            keySettingFragment.arguments = bundle
            return keySettingFragment
        }
    }


    /**
     * 代表左耳设置
     */
    private val isEarLeft by lazy {
        // With no arguments bundle this falls back to false, so the fragment acts as the right
        // ear.
        arguments?.getBoolean("isEarLeft") ?: false
    }


    /**
     * One picker entry: a function code plus its label, built once at construction through
     * getString, so it needs an attached fragment.
     */
    private inner class FunBean(val funType: Byte) {

        val name: String = getKeyFunctionStr(funType)

        /**
         * Returns the label so the entry prints as its localized function name.
         */
        override fun toString(): String {
            return name
        }
    }

    /**
     * Fixed picker order of function codes; only these eight are offered, so codes 0x08 and 0x09
     * never appear in the dialog. Built lazily on first use, after the fragment is attached.
     */
    private val funList by lazy {
        listOf(
            FunBean(0),
            FunBean(7),
            FunBean(3),
            FunBean(4),
            FunBean(5),
            FunBean(6),
            FunBean(2),
            FunBean(1),
        )

    }

    override fun getViewBinding(layoutInflater: LayoutInflater): FragmentKeySettingBinding {
        return FragmentKeySettingBinding.inflate(layoutInflater)
    }

    override fun initData() {


        mBinding.keyName.setText(if (isEarLeft) R.string.ear_left else R.string.ear_right)


        // The observer is tied to this fragment's lifecycle; a null map is skipped.
        BleScanManager.mDeviceCommManager.deviceKeySettings.observe(this) { map ->
            if (map == null) {
                return@observe
            }
            LogUtils.d("输出：$map")
            for (entry in map.entries) {
                val key = entry.key
                val value = entry.value
                // A null value becomes 0, which getKeyFunctionStr labels as function_none.
                val keyFunction: Byte = value?.toByte() ?: 0
                if (isEarLeft) {
                    // Left-ear keys are the odd codes 1, 3, 5 and 7 for single, double, triple and
                    // long press. For example, the entry 0x03 to 0x04 sets the double-click label
                    // to the next-track string. Any other key is ignored.
                    when (key?.toByte()) {
                        0x01.toByte() -> {
                            mBinding.keyClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x03.toByte() -> {
                            mBinding.keyDoubleClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x05.toByte() -> {
                            mBinding.keyThreeClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x07.toByte() -> {
                            mBinding.keyLongClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                    }
                } else {
                    // Right-ear keys are the even codes 2, 4, 6 and 8, in the same press order as
                    // the left side.
                    when (key?.toByte()) {
                        0x02.toByte() -> {
                            mBinding.keyClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x04.toByte() -> {
                            mBinding.keyDoubleClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x06.toByte() -> {
                            mBinding.keyThreeClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                        0x08.toByte() -> {
                            mBinding.keyLongClickContent.setText(getKeyFunctionStr(keyFunction))
                        }
                    }
                }

            }


        }



    }

    override fun initEvent() {


        // Each row passes its own label view and press constant, so one dialog routine serves all
        // four rows.
        mBinding.keyClickLl.setOnSingleClickListener {
            showSelectedDialog(mBinding.keyClickContent, C.Constant.KEY_SINGLE)
        }


        mBinding.keyDoubleClickLl.setOnSingleClickListener {

            showSelectedDialog(mBinding.keyDoubleClickContent, C.Constant.KEY_DOUBLE)

        }


        mBinding.keyThreeClickLl.setOnSingleClickListener {
            showSelectedDialog(mBinding.keyThreeClickContent, C.Constant.KEY_THREE)

        }

        mBinding.keyLongClickLl.setOnSingleClickListener {

            showSelectedDialog(mBinding.keyLongClickContent, C.Constant.KEY_LONG)

        }

        mBinding.keyReset.setOnSingleClickListener {

            // 重置
            DialogUtils.showConfirmDialog(
                mContext,
                getString(if (isEarLeft) R.string.key_set_reset_l else R.string.key_set_reset_r)
            ) {

                // The reset sends four separate requests, one per press type. Left gets 0x07
                // play/pause, 0x03 previous, 0x02 assistant and 0x06 volume down.
                if (isEarLeft) {

                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.LeftSingleTapKeyRequest(0x07)
                    )
                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.LeftDoubleTapKeyRequest(0x03)
                    )

                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.LeftTripleTapKeyRequest(0x02)
                    )

                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.LeftLongPressKeyRequest(0x06)
                    )

                } else {
                    // Right gets 0x07 play/pause, 0x04 next, 0x02 assistant and 0x05 volume up, as
                    // decoded by getKeyFunctionStr.
                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.RightSingleTapKeyRequest(0x07)
                    )
                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.RightDoubleTapKeyRequest(0x04)
                    )

                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.RightTripleTapKeyRequest(0x02)
                    )
                    BleScanManager.mDeviceCommManager.sendRequest(
                        KeyRequest.RightLongPressKeyRequest(0x05)
                    )

                }


            }
        }

    }

    private fun showSelectedDialog(tvContent: TextView, tapAction: Int) {

        // The preselected index comes from matching the row's current label text against the entry
        // names. An empty label gives 0. When the label matches no entry, find returns null and
        // indexOf then yields -1, which is passed on as is.
        val listIndex: Int = if (!TextUtils.isEmpty(tvContent.text?.toString())) {

            funList.indexOf(funList.find {
                tvContent.text?.toString() == it.name
            })
        } else 0

        DialogUtils.showSelectedDialog(
            mContext,
            funList,
            listIndex
        ) { _, bean, _ ->

            val request: KeyRequest? = when (tapAction) {
                C.Constant.KEY_SINGLE -> {
                    if (isEarLeft)
                        KeyRequest.LeftSingleTapKeyRequest(bean.funType)
                    else
                        KeyRequest.RightSingleTapKeyRequest(bean.funType)

                }
                C.Constant.KEY_DOUBLE -> {
                    if (isEarLeft)
                        KeyRequest.LeftDoubleTapKeyRequest(bean.funType)
                    else
                        KeyRequest.RightDoubleTapKeyRequest(bean.funType)

                }
                C.Constant.KEY_THREE -> {
                    if (isEarLeft)
                        KeyRequest.LeftTripleTapKeyRequest(bean.funType)
                    else
                        KeyRequest.RightTripleTapKeyRequest(bean.funType)

                }
                C.Constant.KEY_LONG -> {
                    if (isEarLeft)
                        KeyRequest.LeftLongPressKeyRequest(bean.funType)
                    else
                        KeyRequest.RightLongPressKeyRequest(bean.funType)

                }
                else -> null
            }


            // The callback does not touch tvContent. In this class the label only changes when the
            // observer above receives updated settings.
            request?.let {
                BleScanManager.mDeviceCommManager.sendRequest(it)
            }


        }

    }


    // 0x01 回忆 0x02 语音助手 0x07 播放|暂停 0x03 上一曲 0x04 下一曲 0x05 音量+ 0x06 音量- 0x08 游戏 0x09 ANC 无功能0x00
    private fun getKeyFunctionStr(function: Byte): String {

        // Maps a function byte to a string resource. Any code outside 0x01 to 0x09, including
        // 0x00, falls to function_none.
        val contentId = when (function) {

            0x01.toByte() -> {
                R.string.function_recall
            }

            0x02.toByte() -> {
                R.string.function_assistant

            }

            0x03.toByte() -> {
                R.string.function_previous

            }

            0x04.toByte() -> {
                R.string.function_next

            }

            0x05.toByte() -> {
                R.string.function_volume_up

            }

            0x06.toByte() -> {
                R.string.function_volume_down

            }

            0x07.toByte() -> {
                R.string.function_play_pause

            }

            0x08.toByte() -> {
                R.string.function_game_mode

            }

            0x09.toByte() -> {
                R.string.function_anc_mode

            }

            else -> {
                R.string.function_none

            }
        }

        // getString needs the fragment to be attached to a context, which is why the FunBean
        // labels are built lazily.
        return getString(contentId)

    }


}
