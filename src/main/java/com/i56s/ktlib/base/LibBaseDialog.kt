/*
 * Lets a DialogFragment subclass supply its typed view binding from the given inflater.
 */
package com.i56s.ktlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog base: shows the binding's root.
 */
abstract class LibBaseDialog<T : ViewBinding> : DialogFragment() {

    lateinit var mBinding: T

    abstract fun getViewBinding(layoutInflater: LayoutInflater): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaced on every onCreateView, so mBinding follows the current view; reading it earlier
        // throws.
        mBinding = getViewBinding(inflater)
        return mBinding.root
    }
}
