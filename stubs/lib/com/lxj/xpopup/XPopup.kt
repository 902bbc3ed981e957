// Stands in for the XPopup library's XPopup.Builder (not served by Maven Central): collects the
// popup options the app sets and hands them to the popup given to asCustom.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback

object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.dismissOnTouchOutside = dismiss }

        fun dismissOnBackPressed(dismiss: Boolean) = apply { info.dismissOnBackPressed = dismiss }

        fun setPopupCallback(callback: SimpleCallback?) = apply { info.callback = callback }

        /** The view an attach popup is placed beside. */
        fun atView(view: View?) = apply { info.atView = view }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }
    }
}
