/*
 * Room DAO for the DEV_INFO table of earphone connection records. Every call is a suspend
 * function, so it must run in a coroutine, and rows are looked up by MAC address or id.
 */
package com.selviro.aosheng.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selviro.aosheng.bean.DeviceInfoBean

/**
 * 耳机连接记录表操作
 */
@Dao
interface DeviceInfoDao {

    /**
     * A row whose key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDev(vararg bean: DeviceInfoBean)

    @Query("SELECT *FROM DEV_INFO")
    suspend fun queryAll():List<DeviceInfoBean>

    @Delete
    suspend fun deleteDev(vararg bean: DeviceInfoBean)


    /**
     * Returns null when no row has this MAC.
     */
    @Query("SELECT *FROM DEV_INFO WHERE mac_address= :mac")
    suspend fun queryByMac(mac:String): DeviceInfoBean?


    @Update
    suspend fun updateDev(vararg bean: DeviceInfoBean):Int

    @Query("SELECT *FROM DEV_INFO WHERE id= :id")
    suspend fun queryById(id:Int): DeviceInfoBean?
}
