/*
 * Plain stand-in for the Bugly crash-report SDK: its service is an outside server that can't be
 * reached here, so initialising the report does nothing.
 */
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {}
}
