package com.selviro.aosheng.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtils {
    /**
     * Every helper here uses the default MMKV instance. MMKV must be initialized before this
     * object is first touched.
     */
    @JvmStatic
    private val mk: MMKV = MMKV.defaultMMKV()

    /**
     * 字符串数据操作
     *
     * @param value 要存储的值
     * @return 是否成功
     */
    @JvmStatic
    fun putString(key: String, value: String?): Boolean {
        return mk.encode(key, value)
    }

    // 读取值
    @JvmStatic
    fun getString(key: String, defValue: String? = ""): String? {
        // A missing key returns "" unless the caller passes null, as MMKVTools.token does.
        return mk.decodeString(key, defValue)
    }

    /**
     * Boolean数据操作
     *
     * @param value 要存储的值
     * @return 是否成功
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean {
        return mk.encode(key, value)
    }

    // 读取值
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return mk.decodeBool(key, defValue)
    }

    /**
     * Long数据操作
     *
     * @param value 要存储的值
     * @return 是否成功
     */
    @JvmStatic
    fun putLong(key: String, value: Long): Boolean {
        return mk.encode(key, value)
    }

    // 读取值
    @JvmStatic
    fun getLong(key: String, defValue: Long = 0): Long {
        return mk.decodeLong(key, defValue)
    }

    /**
     * Int数据操作
     *
     * @param value 要存储的值
     * @return 是否成功
     */
    @JvmStatic
    fun putInt(key: String, value: Int): Boolean {
        return mk.encode(key, value)
    }

    // 读取值
    @JvmStatic
    fun getInt(key: String, defValue: Int = 0): Int {
        return mk.decodeInt(key, defValue)
    }

    /**
     * Parcelable数据操作
     *
     * @param value 要存储的值
     * @return 是否成功
     */
    @JvmStatic
    fun <T : Parcelable> putAny(key: String, value: T?): Boolean {
        return mk.encode(key, value)
    }

    // 读取值
    @JvmStatic
    fun <T : Parcelable> getAny(key: String, clazz: Class<T>): T? {
        // Returns null when nothing is stored under the key.
        return mk.decodeParcelable(key, clazz)
    }

    // 删除值
    @JvmStatic
    fun removeValueForKey(key: String) {
        mk.removeValueForKey(key)
    }

    // 删除值
    @JvmStatic
    fun removeValueForKeys(array: Array<String>) {
        // Removes the keys in one call on the default instance.
        mk.removeValuesForKeys(array)
    }


    /**
     * 修改命名空间
     * @param[mmapID] 命名空间
     */
    @JvmStatic
    fun mmkvWithID(mmapID: String): MMKV {
        // This only returns a separate instance. The helpers above keep using the default one.
        return MMKV.mmkvWithID(mmapID)
    }

    /**
     * 修改命名空间
     * @param[mmapID] 命名空间
     * @param[mode] 进程模式
     * @sample SINGLE_PROCESS_MODE 单进程
     * @sample MULTI_PROCESS_MODE 多进程
     * @sample [MMKV.SINGLE_PROCESS_MODE] 单进程2
     * @sample [MMKV.MULTI_PROCESS_MODE] 多进程2
     */
    @JvmStatic
    fun mmkvWithID(mmapID: String, mode: Int): MMKV {
        // mode is passed straight to MMKV.mmkvWithID.
        return MMKV.mmkvWithID(mmapID, mode)
    }

    /**
     * 单进程模式
     */
    const val SINGLE_PROCESS_MODE = 1

    /**
     * 多进程模式
     */
    const val MULTI_PROCESS_MODE = 2
}
