/*
 * Drives the profile screen through two account jobs under Robolectric: renaming the user through
 * the input dialog, and picking, cropping and uploading an avatar after a storage permission
 * prompt. Each test signs in first and launches MineActivity. It then checks the result in three
 * places: the screen, the backend's stored account and the locally saved user info. The rename
 * test also recomputes the request signature from the recorded headers, so a change to the signing
 * scheme fails here.
 */
package com.selviro.aosheng.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.hjq.permissions.Permission
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.dialog.ConfirmDialog
import com.selviro.aosheng.dialog.InputDialog
import com.selviro.aosheng.dialog.PictureSelectedDialog
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import java.io.File
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics make Bitmap compress and decode produce real pixels and sizes, which the avatar
 * test needs to measure the uploaded image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineJobsTest : AccountTest() {

    @Test
    fun nicknameIsEditedAndRequestsAreSigned() {
        signIn()
        val mine = launch(MineActivity::class.java)
        assertEquals("neo", text(mine, R.id.mineName))
        click(mine, R.id.mineName)
        val dialog = popup<InputDialog>(mine)!!
        assertEquals("neo", text(mine, R.id.inputText))
        // A blank name, here two spaces, is refused with a toast, and the dialog must stay open
        // for another try.
        type(mine, R.id.inputText, "  ")
        click(mine, R.id.inputConfirm)
        assertEquals(mine.getString(R.string.info_nickname_null), toast())
        assertTrue(dialog.isShow())

        type(mine, R.id.inputText, "Trinity")
        click(mine, R.id.inputConfirm)
        // The dialog closes only after the server answers, so the test polls instead of checking
        // at once.
        waitFor("dialog closed") { !dialog.isShow() }
        assertEquals("Trinity", text(mine, R.id.mineName))
        assertEquals("Trinity", backend.account("neo@example.com")?.nickName)
        // The saved user info is stored as JSON text, so the new name is looked for as a raw key
        // and value pair.
        assertTrue(MMKVUtils.getString("userInfo")!!.contains("\"nickName\":\"Trinity\""))

        // Signing: timestamp in seconds, sign = HmacSHA1(key + timestamp) keyed by the key, token, lang.
        val sent = backend.lastRequest("/index.php/home/user/editUserinfo")!!
        val ts = sent.headers["timestamp"]!!
        // The timestamp header is in seconds, not milliseconds; the 60 second window allows for
        // time passing between sending and checking.
        assertTrue(Math.abs(ts.toLong() - System.currentTimeMillis() / 1000) < 60)
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("YOUR_SIGN_KEY".toByteArray(), "HmacSHA1")) }
        // The sign is the HMAC as lowercase hex, two digits per byte, over the key followed by the
        // timestamp digits, so a timestamp "123" signs the key text with "123" appended.
        val sign = mac.doFinal("YOUR_SIGN_KEY$ts".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sign, sent.headers["sign"])
        assertEquals(MMKVTools.token, sent.headers["token"])
        // The lang field is zh only for the simplified Chinese locale and en for every other one.
        assertEquals(if (Locale.getDefault() == Locale.SIMPLIFIED_CHINESE) "zh" else "en", sent.fields["lang"])
    }

    @Test
    fun avatarIsPickedCroppedAndUploaded() {
        signIn()
        val mine = launch(MineActivity::class.java)
        click(mine, R.id.minePhoto)
        // Tapping the photo first shows an explanation dialog; the system request only follows its
        // confirm button.
        assertEquals(mine.getString(R.string.storage_permission_prompt), text(mine, R.id.conContent))
        click(popup<ConfirmDialog>(mine)!!.findViewById(R.id.conAck))
        // The user allows the system's permission request.
        val asked = shadowOf(mine).lastRequestedPermission
        assertEquals(listOf(Permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        shadowOf(mine.application).grantPermissions(Permission.READ_MEDIA_IMAGES)
        // Robolectric does not deliver the result by itself, so the test grants the permission and
        // calls the callback with the same request code.
        mine.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        click(popup<PictureSelectedDialog>(mine)!!.findViewById(R.id.picAlbum))
        idle()
        val file = File(mine.cacheDir, "picked.png")
        // A 400 by 300 image, wider than tall, shows the crop: the upload is expected to be 300 by
        // 300, the shorter side.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the pending gallery pick with the file and returns the intent the app sent,
        // which must be ACTION_PICK.
        val pick = GalleryStandIn.answer(mine, file)
        assertEquals(Intent.ACTION_PICK, pick.action)
        waitFor("profile updated") { MMKVTools.userInfoBean.value?.iconUrl != null }
        val path = MMKVTools.userInfoBean.value!!.iconUrl!!
        assertEquals(path, backend.account("neo@example.com")?.iconUrl)
        val sent = backend.picture(path)!!
        val img = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        assertEquals(300, img.width)
        assertEquals(300, img.height)
    }
}
