/*
 * Exposes persisted app settings as properties backed by MMKVUtils, plus two LiveData holders
 * shared across the app. Each property getter reads the store on every access, and each setter
 * writes to it. So values survive restarts and always reflect what was last stored under their
 * key.
 */
package com.selviro.aosheng.utils

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.bean.DeviceConnectBean
import com.selviro.aosheng.bean.UserBean

object MMKVTools {
    /**
     * The getter reads MMKV directly, returning false when the key is absent; it never reads the
     * backing field the setter also assigns.
     */
    var isPermissionDenial: Boolean = false
        get() = MMKVUtils.getBoolean(C.Spkey.PERMISSION_DENIAL, false)
        set(value) {
            MMKVUtils.putBoolean(C.Spkey.PERMISSION_DENIAL, value)
            field = value
        }

    var languageType: Int = 0
        get() = MMKVUtils.getInt(C.Spkey.LANGUAGE_SWITCH, 0)
        set(value) {
            MMKVUtils.putInt(C.Spkey.LANGUAGE_SWITCH, value)
            field = value
        }

    var token: String? = null
        get() = MMKVUtils.getString(C.Spkey.TOKEN, null)
        set(value) {
            MMKVUtils.putString(C.Spkey.TOKEN, value)
            field = value
        }

    /**
     * Filled once, from the JSON under USER_INFO, when the object is first used. Later changes to
     * that stored JSON are not reloaded into it by this code.
     */
    var userInfoBean: MutableLiveData<UserBean.InfoBean?> = MutableLiveData(
        GsonUtils.fromJson<UserBean.InfoBean>(
            MMKVUtils.getString(C.Spkey.USER_INFO),
            UserBean.InfoBean::class.java
        ))

    var isTouristMode: Boolean = false
        get() = MMKVUtils.getBoolean(C.Spkey.TOURIST_MODE, false)
        set(value) {
            MMKVUtils.putBoolean(C.Spkey.TOURIST_MODE, value)
            field = value
        }

    val eqDefault: List<Int> = listOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)


    /**
     * An absent key reads as 3, not the initializer's 0.
     */
    var eqCustomPosition: Int = 0
        get() = MMKVUtils.getInt(C.Spkey.EQ_CUSTOM_POSITION, 3)
        set(value) {
            MMKVUtils.putInt(C.Spkey.EQ_CUSTOM_POSITION, value)
            field = value
        }

    /**
     * Holds no value until something posts a connection state.
     */
    val connectedState = MutableLiveData<DeviceConnectBean>()

}
