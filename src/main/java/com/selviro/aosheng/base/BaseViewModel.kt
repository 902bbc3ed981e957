/*
 * Base view model that lets subclasses show or hide a loading indicator by forwarding the flag to
 * LiveDataBus.
 */
package com.selviro.aosheng.base

import com.i56s.ktlib.base.LibBaseViewModel
import com.selviro.aosheng.utils.LiveDataBus

/**
 * 自定义 ViewModel 层的基类
 */
open class BaseViewModel : LibBaseViewModel() {


    fun showLoading(isShow: Boolean) {
        LiveDataBus.showLoading(isShow)
    }
}
