/*
 * Gives fragments a typed view binding, the attached context and fixed points at which subclass
 * setup runs.
 */
package com.i56s.ktlib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base: onCreateAfter runs in onCreate; the binding's root is the view, and initData and
 * initEvent run once it is created.
 */
abstract class LibBaseFragment<T : ViewBinding> : Fragment() {

    lateinit var mBinding: T
    lateinit var mContext: Context

    abstract fun getViewBinding(layoutInflater: LayoutInflater): T
    abstract fun initData()
    abstract fun initEvent()

    open fun onCreateAfter() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Readable from attach onward; earlier access throws, as it is lateinit.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateAfter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view creation replaces mBinding with a fresh binding.
        mBinding = getViewBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after each view creation, so setup here repeats whenever the fragment gets a new
        // view, such as on return from the back stack.
        initData()
        initEvent()
    }
}
