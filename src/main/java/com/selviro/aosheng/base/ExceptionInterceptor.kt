/*
 * Wraps every OkHttp call. A transport IOException is logged, shown in a retry dialog on the main
 * thread unless the call was cancelled, and rethrown unchanged.
 */
package com.selviro.aosheng.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.i56s.ktlib.I56sLib
import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.utils.DialogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Transport failures (no connection, timeout) are shown to the user the way BaseResponse shows
 * server errors, then rethrown so the caller's error path still runs. A call cancelled by its
 * caller is not shown.
 */
class ExceptionInterceptor : Interceptor {

    /**
     * Bound to the main looper because interceptors run on OkHttp's worker threads, and dialogs
     * need the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: IOException) {
            LogUtils.e("网络请求失败：${chain.request().url} -> $e")
            // Only IOException is caught; other exceptions pass straight through with no log and
            // no dialog.
            if (!chain.call().isCanceled()) {
                mHandler.post {
                    DialogUtils.showMessageDialog(
                        I56sLib.getActivity<Context>(),
                        e.message ?: e.toString(), I56sLib.getContext().getString(R.string.retry),
                        1
                    )
                }
            }
            throw e
        }
    }
}
