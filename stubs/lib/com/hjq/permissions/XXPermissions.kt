// Stands in for the XXPermissions library (not served by Maven Central): checks runtime
// permissions and requests the missing ones through the platform (the activity's
// ActivityResultRegistry with RequestMultiplePermissions, which calls
// ActivityCompat.requestPermissions and takes the answer from onRequestPermissionsResult).
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Names of the runtime permissions the app asks for. */
object Permission {
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
}

/**
 * onGranted gets the granted permissions (allGranted when none was refused); onDenied gets the
 * refused ones (doNotAskAgain when the system will no longer show its request for one of them).
 */
fun interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun permission(permissions: Array<String>) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        if (isGranted(context, permissions.toTypedArray())) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        val activity = findActivity(context)
        if (activity == null) {
            callback.onDenied(permissions.filterNot { isGranted(context, it) }.toMutableList(), false)
            return
        }
        val key = "XXPermissions#" + SEQ.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] ?: isGranted(activity, it) }.toMutableList()
            val denied = permissions.filterNot { it in granted }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(
                denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private val SEQ = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        @JvmName("isGrantedArray")
        fun isGranted(context: Context, permissions: Array<String>) = isGranted(context, *permissions)

        /** Opens the app's page in the system settings, where the refused permissions can be granted. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is not used: this stub always opens the app's details page,
            // while XXPermissions itself can pick a settings page that suits the permissions
            // given.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun findActivity(context: Context?): ComponentActivity? = when (context) {
            is ComponentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
