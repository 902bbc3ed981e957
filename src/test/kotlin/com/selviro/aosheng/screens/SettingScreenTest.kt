/*
 * A test that walks from the main screen into settings, switches the language both ways and opens
 * the two agreement pages. chooseLanguage drives the SelectedDialog picker, and texts reads the
 * title and the language row, so each switch can be checked on a newly launched settings screen.
 * The stored languageType records the choice: with 2 the picker starts on row 1, and picking row 0
 * stores 1.
 */
package com.selviro.aosheng.screens

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.SettingActivity
import com.selviro.aosheng.dialog.SelectedDialog
import com.selviro.aosheng.orders.PickerLayoutManager
import com.selviro.aosheng.utils.MMKVTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingScreenTest : ScreenTest() {

    /** Opens the language picker, checks the preselected row, turns [pick] to the centre, confirms. */
    private fun chooseLanguage(setting: SettingActivity, preselected: Int, pick: Int) {
        click(setting, R.id.setLanguage)
        val dialog = popup<SelectedDialog<*>>(setting)!!
        val list = dialog.findViewById<RecyclerView>(R.id.selectedList)
        // The preselected row follows the stored language: languageType 2 shows as row 1 and
        // languageType 1 as row 0.
        assertEquals(preselected, (list.layoutManager as PickerLayoutManager).pickedPosition)
        // After the scroll and an idle, the picker's centred row becomes the pick that confirm
        // uses.
        list.scrollToPosition(pick)
        idle()
        dialog.findViewById<TextView>(R.id.selectedConfirm).performClick()
        // A full second lets the dialog close and the language change run before the check that
        // the dialog is gone.
        idle(1000)
        assertNull(popup<SelectedDialog<*>>(setting))
    }

    /**
     * Returns the screen title and the text of the language row's first child.
     */
    private fun texts(setting: SettingActivity) = listOf(
        title(setting), setting.findViewById<android.view.ViewGroup>(R.id.setLanguage).let { (it.getChildAt(0) as TextView).text.toString() }
    )

    @Test
    fun settingsSwitchLanguageAndOpenAgreements() {
        MMKVTools.isPermissionDenial = true
        MMKVTools.languageType = 2
        val main = launch(MainActivity::class.java)
        click(main, R.id.mainSetting)
        // Robolectric does not start activities, so the intent the main screen sent is launched
        // here by hand.
        val setting = launch(SettingActivity::class.java, started(main, SettingActivity::class.java))
        assertEquals(listOf("Settings", "Language"), texts(setting))

        chooseLanguage(setting, preselected = 1, pick = 0)
        assertEquals(1, MMKVTools.languageType)
        // The new language is checked on a newly launched settings screen.
        val chinese = launch(SettingActivity::class.java)
        assertEquals(listOf("设置", "语言切换"), texts(chinese))

        chooseLanguage(chinese, preselected = 0, pick = 1)
        assertEquals(2, MMKVTools.languageType)
        val english = launch(SettingActivity::class.java)
        assertEquals(listOf("Settings", "Language"), texts(english))

        click(english, R.id.setUserAgreement)
        assertWeb(english, "User Agreement", "https://app.vendor.example/index.php/home/web/serviceAgree")
        click(english, R.id.setPrivacyAgreement)
        assertWeb(english, "Privacy Policy", "https://app.vendor.example/index.php/home/web/privacy")
    }
}
