/*
 * Sets up process-wide services when the application starts: crash reporting, MMKV storage,
 * utility and SDK init, a Koin graph holding a Room database and its DAO, the UI language from the
 * saved preference, and the RxHttp client. Each outgoing request is then stamped with a timestamp,
 * an HmacSHA1 signature, the saved token if present and a lang parameter. MMKV is initialized
 * before MMKVTools is first read. The same signing key also hashes passwords through
 * encodePassword.
 */
package com.selviro.aosheng.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.i56s.ktlib.I56sLib
import com.selviro.aosheng.C
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.ysappsystemlib.app.YSAppSDK
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param
import androidx.room.Room
import com.selviro.aosheng.dao.RoomDb

class BaseApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex in attachBaseContext lets classes from secondary dex files load
        // before onCreate runs any code that needs them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        //注释加入bugly
        CrashReport.initCrashReport(applicationContext, C.Appkey.BUGLY_KEY, false)
        MMKV.initialize(this)
        // utilcodex (LanguageUtils below) works on this application; its library manifest's
        // start-up provider would bind it, but this manifest registers none.
        Utils.init(this)
        //初始化SDK
        val instance = YSAppSDK.getInstance()
        instance.init(this, "YOUR_YSAPP_APP_KEY", "YOUR_YSAPP_APP_SECRET")
        I56sLib.init(this,false)

        startKoin {
            androidLogger(Level.WARNING)
            androidContext(this@BaseApp)
            // Passes the private module property declared below, not Koin's module function; it is
            // built at construction, so it is ready here.
            modules(module)
        }
        val languageType = MMKVTools.languageType

        // 1: 简体中文, 2: 英文, 其他: 跟随系统
        val language = when (languageType) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale.ENGLISH
            else -> Locale.getDefault()
        }
        LanguageUtils.applyLanguage(language)
        initNetwork()
    }

    /**
     * Builds one shared OkHttpClient with 15 second connect, read and write timeouts plus
     * ExceptionInterceptor, then registers the per-request hook below.
     */
    private fun initNetwork() {
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS) //连接超时
                .readTimeout(15, TimeUnit.SECONDS) //读取超时
                .writeTimeout(15, TimeUnit.SECONDS) //写入超时
                .addInterceptor(ExceptionInterceptor())
                .build()
        )
            .setDebug(false, true)
            .setOnParamAssembly { param: Param<*> ->
                val timestamp = (System.currentTimeMillis() / 1000L).toString()
                // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
                param.addHeader("timestamp", timestamp)
                // 签名: 以密钥对 (密钥 + 时间戳) 做 HmacSHA1
                val sha1Str = sha1Key + timestamp
                val sha1StrBytes = sha1Str.toByteArray()
                val sha1KeyBytes = sha1Key.toByteArray()
                // The signature is keyed with sha1Key over sha1Key plus the timestamp, giving 20
                // bytes written as 40 lowercase hex characters.
                param.addHeader("sign", ConvertUtils.bytes2HexString(EncryptUtils.encryptHmacSHA1(sha1StrBytes, sha1KeyBytes), false))

                val token = MMKVTools.token
                // With no saved token, the header is left out entirely.
                if (token != null) {
                    param.addHeader("token", token)
                }

                val languageType = MMKVTools.languageType
                var language = "zh"

                // The "zh" default is replaced in every branch; with no saved choice, only a zh_CN
                // device locale gives "zh", so zh_TW sends "en".
                when(languageType){
                    2 -> {language = "en"}
                    1 -> {language = "zh"}
                    else -> {
                        if(Locale.getDefault() == Locale.SIMPLIFIED_CHINESE){
                            language = "zh"
                        }else {
                            language = "en"
                        }
                    }
                }
                // Language goes as a request parameter, not a header.
                param.add("lang", language)
            }

    }



     /**
      * Both singletons share one Room database file named "room_db", so the DAO always comes from
      * that single instance.
      */
     private val module = module {
        //提供room的实例
        single {
            Room.databaseBuilder(
                androidContext(),
                RoomDb::class.java,
                "room_db"
            ).build()
        }
//提供deviceInfoDao的实列
        single {
            get<RoomDb>().deviceInfoDao
        }
    }

    companion object {
        /**
         * The same key signs request headers and hashes passwords.
         */
        private val sha1Key = "YOUR_SIGN_KEY"
        /**
         * A null input returns null; otherwise it returns the HmacSHA1 of the password keyed with
         * sha1Key, as 40 lowercase hex characters.
         */
        fun encodePassword(password: String?): String? {
            password?.let {
                val sha1StrBytes = it.toByteArray()
                val sha1KeyBytes = sha1Key.toByteArray()

                return ConvertUtils.bytes2HexString(EncryptUtils.encryptHmacSHA1(sha1StrBytes, sha1KeyBytes), false)
            }

            return null
        }

    }
}
