// Stands in for the XPopup library's SimpleCallback (not served by Maven Central): the popup
// callback; a popup calls onDismiss once it has been removed from the screen.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only onDismiss here, unlike XPopup's.
 */
public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
