/*
 * Fragment base that adds start-activity handling delegated to msa() and forwards account-state
 * broadcasts to subclasses. Each fragment view listens on the "isAccountState" LiveDataBus channel
 * and calls accountState, which does nothing unless overridden.
 */
package com.selviro.aosheng.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.i56s.ktlib.base.LibBaseFragment
import com.i56s.ktlib.utils.LogUtils
import com.brarelia.msa.IManageStartActivity
import com.brarelia.msa.msa
import com.selviro.aosheng.utils.LiveDataBus

abstract class BaseFragment<T : ViewBinding> : LibBaseFragment<T>(),IManageStartActivity by msa() {


    override fun onCreateAfter() {
        initManageStartActivity(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        // Observed with the view lifecycle, so callbacks stop when the view is destroyed and each
        // new view registers again.
        LiveDataBus.with<Boolean>("isAccountState").observe(viewLifecycleOwner) {


            LogUtils.d("页面基类","${this}-账号状态-${it}")
            accountState(it)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun accountState(isState: Boolean) {

    }

}
