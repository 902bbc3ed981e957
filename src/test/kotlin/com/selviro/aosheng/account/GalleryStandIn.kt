/*
 * answer registers the provider under its authority, takes the picking intent the host started for
 * result, and sends back a content Uri naming the file. The provider resolves every Uri by its
 * last path segment to a file of that name in the cache dir. From that file it gives the type from
 * the extension, the path in a one-row cursor, and the bytes read-only. Inserts, deletes and
 * updates do nothing.
 */
package com.selviro.aosheng.account

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A stand-in for the gallery app (test only): it answers the picking intent the host started with
 * a content Uri for [file], served like the media store serves its pictures (the file's data path
 * in _data, its bytes through openFile).
 */
class GalleryStandIn : ContentProvider() {
    override fun onCreate() = true
    /**
     * Example: a Uri ending in face.png gives image/png.
     */
    override fun getType(uri: Uri) = "image/" + uri.lastPathSegment!!.substringAfterLast('.')
    /**
     * The projection, selection and order are ignored; every query returns the same single row.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).absolutePath)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    /**
     * The file must already exist in the cache dir, since nothing here creates it.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

    companion object {
        private const val AUTHORITY = "gallery.standin"

        /** Picks [file] (in the cache dir) in answer to the last picking intent [host] started. */
        fun answer(host: Activity, file: File): Intent {
            // Registered on every call, so the content resolver can reach this authority in the
            // current test.
            Robolectric.setupContentProvider(GalleryStandIn::class.java, AUTHORITY)
            // Reading the next for-result start also takes it off the queue, so a second answer
            // needs a second pick.
            val pick = shadowOf(host).nextStartedActivityForResult ?: throw AssertionError("no picker started")
            // The result goes back with the picking intent, which lets the host match it to its
            // request code.
            shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$AUTHORITY/${file.name}")))
            return pick.intent
        }
    }
}
