/*
 * Adds a launcher to any CoroutineScope that brackets a suspend block with the loading indicator
 * and keeps ordinary failures inside the coroutine.
 */
package com.selviro.aosheng.orders

import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.utils.LiveDataBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [block] with the shared loading dialog shown (unless [isShowLoading] is false) and
 * hidden again when the block ends. A failed request does not crash the page: the user has already
 * been told by BaseResponse or ExceptionInterceptor, so the failure is only logged here.
 */
fun CoroutineScope.launchLoading(
    isShowLoading: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
) {
    launch {
        if (isShowLoading) LiveDataBus.showLoading(true)
        try {
            block()
        } catch (e: CancellationException) {
            // Caught before Exception because CancellationException is one. Rethrowing lets
            // cancelling the scope, such as lifecycleScope when the page is destroyed, stop the
            // coroutine instead of being logged as a failure.
            throw e
        } catch (e: Exception) {
            LogUtils.e("请求失败：$e")
        } finally {
            // Placed in finally so the indicator is hidden on success, failure and cancellation
            // alike.
            if (isShowLoading) LiveDataBus.showLoading(false)
        }
    }
}
