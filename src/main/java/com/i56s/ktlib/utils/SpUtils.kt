/*
 * Wraps one private SharedPreferences file named i56s with typed put and get helpers for Boolean,
 * Int, String and Long values. init must run before any other call, since every helper uses the
 * lateinit field and would otherwise throw UninitializedPropertyAccessException. Each put opens
 * its own editor and applies a single value. The one-argument getters delegate to the two-argument
 * ones with false, 0, an empty string or 0L as the default.
 */
package com.i56s.ktlib.utils

import android.content.Context
import android.content.SharedPreferences

import com.i56s.ktlib.I56sLib

import kotlin.jvm.JvmStatic

object SpUtils {
    private lateinit var sharedPreferences: SharedPreferences

    internal fun init() {
        sharedPreferences = I56sLib.context.getSharedPreferences("i56s",Context.MODE_PRIVATE)
    }



    @JvmStatic
    fun putBoolean(key: String, value: Boolean){
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sharedPreferences.edit().putBoolean(key,value).apply()
    }
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
       return sharedPreferences.getBoolean(key,defValue)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return getBoolean(key,false)
    }



    @JvmStatic
    fun putInt(key: String, value: Int){
        sharedPreferences.edit().putInt(key,value).apply()
    }
    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key,defValue)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return getInt(key,0)
    }

    @JvmStatic
    fun putString(key: String, value: String){
        sharedPreferences.edit().putString(key,value).apply()
    }
    @JvmStatic
    fun getString(key: String,defValue : String): String? {
        return sharedPreferences.getString(key,defValue)
    }

    @JvmStatic
    fun getString(key: String): String? {
        return getString(key,"")
    }

    @JvmStatic
    fun putLong(key: String, value: Long){
        sharedPreferences.edit().putLong(key,value).apply()
    }
    @JvmStatic
    fun getLong(key: String,defValue : Long): Long {
        return sharedPreferences.getLong(key,defValue)
    }

    @JvmStatic
    fun getLong(key: String): Long {
        return getLong(key,0L)
    }
}
