/*
 * Gives pages a typed view binding and an optional view model, both set in onCreate, with hooks
 * before and after them so subclasses fill in only the parts they need.
 */
package com.i56s.ktlib.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Page base: sets the binding's root as content, creates the view model named by getViewModel()
 * (none when it returns null), then runs onCreateAfter, initCreate and initEvent.
 */
abstract class LibBaseActivity<T : ViewBinding, B : LibBaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: T
    lateinit var mContext: Context
    /**
     * Null when getViewModel returns null; otherwise set before onCreateAfter runs.
     */
    var mModel: B? = null

    abstract fun getViewBinding(): T
    abstract fun getViewModel(): Class<B>?
    abstract fun initCreate()
    abstract fun initEvent()

    /**
     * True: the content is laid out under a transparent status bar.
     */
    open fun isOverstepStatusBar(): Boolean = false

    /**
     * True: the status bar is hidden.
     */
    open fun isRemoveStatusBar(): Boolean = false

    /**
     * Runs before super.onCreate.
     */
    open fun onCreateBefore() {}

    /**
     * Runs after the content and view model are set, before initCreate.
     */
    open fun onCreateAfter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBefore()
        super.onCreate(savedInstanceState)
        mContext = this
        // Hiding wins: when both options are true, only FLAG_FULLSCREEN is applied.
        if (isRemoveStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (isOverstepStatusBar()) {
            // Lets the content lay out beneath the status bar, while the transparent colour lets
            // it show through.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        // mBinding cannot be read before this point; as a lateinit it throws.
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        // ViewModelProvider scopes it to this activity, so the instance survives configuration
        // changes.
        getViewModel()?.let { mModel = ViewModelProvider(this)[it] }
        onCreateAfter()
        initCreate()
        initEvent()
    }
}
