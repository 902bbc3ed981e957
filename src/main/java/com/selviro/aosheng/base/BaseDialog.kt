/*
 * Gives app dialogs a LibBaseDialog base bound to a ViewBinding type.
 */
package com.selviro.aosheng.base

import androidx.viewbinding.ViewBinding
import com.i56s.ktlib.base.LibBaseDialog

abstract class BaseDialog<T : ViewBinding> : LibBaseDialog<T>() {

}
