/*
 * Checks the key settings screen, which has one page per ear, each showing four gesture labels
 * taken from the earbuds' key settings. Choosing a function in the picker sends a key request. A
 * key change reported by the earbuds relabels only the matching gesture. The reset on one page
 * sends four requests for that ear after confirmation.
 */
package com.selviro.aosheng.device

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.KeySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeySettingTest : DeviceTestBase() {

    @Test
    fun labelsFollowTheEarbuds_choiceAndResetSendTheKeyRequests() {
        val buds = Earbuds()
        link(buds)
        val act = open(KeySettingActivity::class.java).get()
        idle()
        // Pages are told apart by their isEarLeft argument; getValue fails if either ear's page is
        // missing.
        val pages = act.supportFragmentManager.fragments.associateBy { it.requireArguments().getBoolean("isEarLeft") }
        val left = pages.getValue(true).requireView()
        val right = pages.getValue(false).requireView()
        fun label(page: View, id: Int) = page.text(id)
        fun s(id: Int) = act.getString(id)
        assertEquals(s(R.string.ear_left), label(left, R.id.keyName))
        // Left ear labels in view order: single, double, triple and long press.
        assertEquals(
            listOf(R.string.function_play_pause, R.string.function_previous, R.string.function_assistant, R.string.function_volume_down).map(::s),
            listOf(R.id.keyClickContent, R.id.keyDoubleClickContent, R.id.keyThreeClickContent, R.id.keyLongClickContent).map { label(left, it) }
        )
        assertEquals(s(R.string.function_next), label(right, R.id.keyDoubleClickContent))
        assertEquals(s(R.string.function_volume_up), label(right, R.id.keyLongClickContent))

        // The picker offers the functions in its own order; row 6 is the voice assistant.
        left.findViewById<View>(R.id.keyDoubleClickLl).performClick()
        idle()
        // The picker takes the row scrolled to as its choice when confirmed.
        act.findViewById<RecyclerView>(R.id.selectedList).scrollToPosition(6)
        idle()
        act.findViewById<View>(R.id.selectedConfirm).performClick()
        idle()
        // The choice is sent as request 0x23 with the bytes 3 and 2, and the left double-press
        // label changes to match.
        assertEquals(0x23 to listOf<Byte>(3, 2), buds.requests.last().let { it.first to it.second.toList() })
        assertEquals(s(R.string.function_assistant), label(left, R.id.keyDoubleClickContent))

        // Changing key 8 to 9 on the earbuds relabels the right long press only.
        buds.setKey(8, 9)
        idle()
        assertEquals(s(R.string.function_anc_mode), label(right, R.id.keyLongClickContent))
        assertEquals(s(R.string.function_volume_down), label(left, R.id.keyLongClickContent))

        right.findViewById<View>(R.id.keyReset).performClick()
        idle()
        act.findViewById<View>(R.id.conAck).performClick()
        idle()
        // The reset on the right page sends four byte pairs, (2,7), (4,4), (6,2) and (8,5), while
        // the left ear's earlier choice stays.
        assertEquals(listOf(2 to 7, 4 to 4, 6 to 2, 8 to 5), buds.requests.takeLast(4).map { it.second[0].toInt() to it.second[1].toInt() })
        assertEquals(s(R.string.function_volume_up), label(right, R.id.keyLongClickContent))
        assertEquals(s(R.string.function_assistant), label(left, R.id.keyDoubleClickContent))
    }
}
