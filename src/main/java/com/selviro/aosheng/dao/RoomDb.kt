/*
 * Version 1 Room database holding only DeviceInfoBean rows. Room generates the implementation
 * behind deviceInfoDao.
 */
package com.selviro.aosheng.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selviro.aosheng.bean.DeviceInfoBean

/**
 * 创建数据库对象
 */
@Database(entities = [DeviceInfoBean::class], version = 1,exportSchema = true)
abstract class RoomDb : RoomDatabase(){

    abstract val deviceInfoDao:DeviceInfoDao

}
