/*
 * Groups app-wide constants into nested objects: a third-party app key, server endpoint paths,
 * key-value storage keys, event names and shared numeric codes. None of these objects holds state,
 * so callers read each value by qualified name, such as C.Url.URL_LOGIN or C.Spkey.TOKEN. Most
 * endpoint entries are relative paths that still need HOST in front of them. The three web-page
 * entries at the end of Url already embed HOST.
 */
package com.selviro.aosheng

object C {
    object Appkey {
        const val BUGLY_KEY = "YOUR_BUGLY_APP_ID"
    }

    object TempData
    /**
     * Each request path starts with a slash, so HOST followed by a path such as URL_LOGIN forms a
     * complete address with no extra separator.
     */
    object Url {
        const val HOST =
            "https://app.vendor.example"

        /**
         * 获取验证码
         */
        const val URL_GET_CODE = "/index.php/home/account/sendVerify"

        /**
         * 注册
         */
        const val URL_REGISTER = "/index.php/home/account/register"

        /**
         * 登录
         */
        const val URL_LOGIN = "/index.php/home/account/login"

        /**
         * 忘记密码
         */
        const val URL_FORGET_PASSWORD = "/index.php/home/account/forgetPwd"

        /**
         * 用户退出登录
         */
        const val URL_LOGOUT = "/index.php/home/user/logout"

        /**
         * 用户注销
         */
        const val URL_WITHDRAW_ACCOUNT = "/index.php/home/user/logoff"

        /**
         * 修改用户信息
         */
        const val URL_CHANGE_USER_INFO = "/index.php/home/user/editUserinfo"

        /**
         * 修改账号
         */
        const val URL_CHANGE_ACCOUNT = "/index.php/home/user/editAccount"

        /**
         * 修改密码
         */
        const val URL_CHANGE_PASSWORD = "/index.php/home/user/editPassword"

        /**
         * 图片上传
         */
        const val URL_IMG_UPLOAD = "/index.php/home/system/picUpload"

        /**
         * 版本更新
         */
        const val URL_CHECKED_APP_VERSION = "/index.php/home/common/appUpdate"

        /**
         * 问题反馈
         */
        const val URL_FEEDBACK = "/index.php/home/system/feedback"

        /**
         * 关于我们
         */
        const val URL_ABOUT_US = "$HOST/index.php/home/web/about"

        /**
         * 用户协议
         */
        const val URL_USER_AGREEMENT = "$HOST/index.php/home/web/serviceAgree"

        /**
         * 隐私政策
         */
        const val URL_PRIVACY_POLICY = "$HOST/index.php/home/web/privacy"
    }

    /**
     * These are key names for persisted entries. Renaming one leaves any value stored under the
     * old name unread.
     */
    object Spkey {
        const val TOKEN = "token"
        const val USER_INFO = "userInfo"
        const val AGREE_PRIVACY = "agree_privacy"
        const val TOURIST_MODE = "isTouristMode"
        const val PERMISSION_DENIAL = "isPermissionDenial"

        /**
         * 语言切换
         */
        const val LANGUAGE_SWITCH = "languageSwitch"

        /**
         * EQ自定义
         */
        const val EQ_CUSTOM_POSITION = "eqCustomPosition"
    }
    /**
     * An event is matched only when the sender and the receiver use the same one of these strings.
     */
    object Event{
        const val EVENT_SCAN = "eventScan"
        const val EVENT_DEVICE = "eventDevice"
        const val EVENT_EQ_UPDATE = "eventEQUpdate"
        const val EVENT_NOISE_MODE_UPDATE = "eventNoiseModeUpdate"
        const val EVENT_DEVICE_INFO_UPDATE = "eventDeviceInfoUpdate"
    }

    /**
     * The connection states below take the distinct values 0 to 5, so a single Int can hold
     * exactly one state at a time and be compared against these names.
     */
    object Constant {
        /**
         * 倒计时数量(s)
         */
        const val CODE_COUNT_DOWN = 60

        /**
         * 采码信息默认值
         */
        const val CID = 51234

        /**
         * 分页大小
         */
        const val PAGE_SIZE = 20

        /**
         * 未连接
         */
        const val CONNECTION_NONE = 0

        /**
         * 连接中
         */
        const val CONNECTION_CONNECTING = 1

        /**
         * 已连接
         */
        const val CONNECTION_CONNECTED = 2

        /**
         * 连接失败
         */
        const val CONNECTION_ERROR = 3

        /**
         * 已断开
         */
        const val CONNECTION_DISCONNECT = 4

        /**
         * 绑定中
         */
        const val CONNECTION_BOND = 5
        /**
         * KEY_SINGLE through KEY_LONG are written in hex but are simply the distinct values 1 to
         * 4, one for each kind of press the names give.
         */
        const val KEY_SINGLE = 0x01
        const val KEY_DOUBLE = 0x02
        const val KEY_THREE = 0x03
        const val KEY_LONG = 0x04
        /**
         * All three timeouts share the value 9000. Their unit depends on the API that receives
         * them.
         */
        const val CONNECT_TIMEOUT: Long = 9000
        const val READ_TIMEOUT: Long = 9000
        const val WRITE_TIMEOUT: Long = 9000
        // 左右耳
        const val EAR_LEFT = 1
        const val EAR_RIGHT = 2
    }
}
