package com.selviro.aosheng.utils

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.selviro.aosheng.bean.DeviceConnectBean
import com.selviro.aosheng.bean.UserBean

object MMKVTools {
    /**
     * Each getter reads MMKV every time, so the stored value is the truth. The backing field is
     * written but never read.
     */
    var isPermissionDenial: Boolean = false
        get() = MMKVUtils.getBoolean("isPermissionDenial", false)
        set(value) {
            MMKVUtils.putBoolean("isPermissionDenial", value)
            field = value
        }

    var languageType: Int = 0
        get() = MMKVUtils.getInt("languageSwitch", 0)
        set(value) {
            MMKVUtils.putInt("languageSwitch", value)
            field = value
        }

    var token: String? = null
        get() = MMKVUtils.getString("token", null)
        set(value) {
            MMKVUtils.putString("token", value)
            field = value
        }

    /**
     * This is read once when the object is first used. Later changes to this LiveData are not
     * written back here.
     */
    var userInfoBean: MutableLiveData<UserBean.InfoBean?> = MutableLiveData(
        GsonUtils.fromJson<UserBean.InfoBean>(
            MMKVUtils.getString("userInfo"),
            UserBean.InfoBean::class.java
        ))

    var isTouristMode: Boolean = false
        get() = MMKVUtils.getBoolean("isTouristMode", false)
        set(value) {
            MMKVUtils.putBoolean("isTouristMode", value)
            field = value
        }

    /**
     * Ten entries, all zero.
     */
    val eqDefault: List<Int> = listOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)


    /**
     * Declared as 0, but when nothing is stored the getter returns 3.
     */
    var eqCustomPosition: Int = 0
        get() = MMKVUtils.getInt("eqCustomPosition", 3)
        set(value) {
            MMKVUtils.putInt("eqCustomPosition", value)
            field = value
        }

    /**
     * It starts with no value, so observers get nothing until the first set or post.
     */
    val connectedState = MutableLiveData<DeviceConnectBean>()

}
