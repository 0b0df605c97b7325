/*
 * Turns a failed request's exception into a toast: debug builds show the raw exception, and other
 * builds pick a network or system message from the exception type.
 */
package com.elrimex.elrimex.kotlin.extendfun

import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.kotlin.single.Developer
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun httpCommonHandle(exception: Exception, autoShowFailedInfo: Boolean = true) {
    // Debug builds show the class name and message and print the stack trace, even when
    // autoShowFailedInfo is false.
    if (Developer.isDebug || autoShowFailedInfo) {
        if (Developer.isDebug) {
            val info = "${exception.javaClass.simpleName}-->${exception.message}"
            info.longToast()
            exception.printStackTrace()
            return
        } else if ((exception is ConnectException) or (exception is SocketException) or (exception is SocketTimeoutException) or (exception is UnknownHostException)) {
            ToastShow.toastShortMessage(R.string.err_network)
            return
        } else if (exception is HttpException && (exception.code() > 299 || exception.code() < 200)) {
            ToastShow.toastShortMessage(R.string.err_system)
            return
        }
        // Any remaining exception shows the system error, except InterruptedIOException, which
        // stays silent.
        if (exception !is HttpException && exception !is InterruptedIOException && autoShowFailedInfo) ToastShow.toastShortMessage(R.string.err_system)
    }
}
