/*
 * Shared base for ViewModels: it runs suspend network blocks in coroutines, wraps their outcome in
 * a Result, and checks successful results for server error codes before the caller sees them. Data
 * flows from a getResult overload through the block, into appErrorHandle, and then to the caller's
 * callback or Deferred. For one code, appErrorHandle calls getResult again to refresh the login
 * token. The class also gives subclasses Retrofit service access and AES encryption of passwords
 * with a server-supplied key.
 */
package com.elrimex.elrimex.kotlin.base

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.AESUtil
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.extendfun.httpCommonHandle
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.Developer
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.model.eventbus.MessageEvent
import com.elrimex.elrimex.util.LoggerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Enumeration
import java.util.Locale
import java.util.Properties

/**
 * Basic ViewModel Class
 * 大部分 ViewModel 共同的方法
 */
@Suppress("MemberVisibilityCanBePrivate")
open class BasicViewModel : ViewModel() {

    /** Application */
    val application: App by lazy { App.instance }


    /**
     * No-op hook that subclasses override to attach observers for an Activity host.
     */
    open fun observe(activity: Activity, owner: LifecycleOwner) {}

    /**
     * Fragment counterpart of the hook above; also a no-op by default.
     */
    open fun observe(fragment: Fragment, owner: LifecycleOwner) {}


    /**
     * Reloads the raw `err` properties resource on every call and scans the keys for an exact
     * match with the error code text. Returns null when there is no match, or after logging any
     * exception thrown while reading.
     */
    private fun getErrMessage(error: String): String? {
        try {
            val properties = Properties()
            App.instance.resources.openRawResource(R.raw.err).use { properties.load(it) }
            val enu: Enumeration<*> = properties.keys()

            while (enu.hasMoreElements()) {
                val object_key = enu.nextElement().toString()

                if (error == object_key)
                    return properties.getProperty(object_key).toString()
            }
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }

        return null
    }

    /**
     * Acts only on a non-null, successful result whose value is a BaseResult. Null results,
     * failures and other value types return at once. The error code then chooses between doing
     * nothing, refreshing the token, posting an EventBus message, updating the time offset, or
     * showing a toast.
     */
    fun <T : Any?> appErrorHandle(result: Result<T>?, isShowErrorMessage: Boolean) {
        val data = result?.getOrNull() ?: return
        if (data is BaseResult) {
            when (data.error) {
                -1L, 0L, 1000001L -> {
                    // these codes need no handling
                }
                1000015L -> {
                    // refresh the token and store it for the current user
                    getResult({
                        val result = RetrofitFactory.getApi().loginByUrl(
                            null,
                            null,
                            null,
                            "refresh_token",
                            LoginUser.getRefreshToken()
                        )!!
                        if (result.access_token.isBlank()) {
                            return@getResult false
                        } else {
                            LoginUser.token = result.access_token
                            LoginUser.setRefreshToken(result.refresh_token)
                            // The new access token is split on "|", and its second segment is used
                            // as the uid. Only an already stored record for that uid is updated,
                            // because apply runs only on a non-null query result.
                            var tokenlist = result.access_token.split("|")
                            withContext(Dispatchers.IO) {
                                MyInfoResponseDataDao(App.mDatabaseHelper).let {
                                    it.uid_query(tokenlist[1])?.apply {
                                        uid = tokenlist[1]
                                        token = result.access_token
                                        refresh_token = result.refresh_token
                                        it.createOrUpdate(this)
                                    }
                                }
                            }
                            return@getResult true
                        }
                    }, {
                        // A login event is posted unless the block returned true. This covers a
                        // blank token and also any exception, since getOrNull then gives null.
                        if (it.getOrNull() != true) {
                            EventBus.getDefault().post(MessageEvent("com.elrimex.action.login"))
                        }
                    })
                    return
                }
                1000009L, 1000008L -> {
                    EventBus.getDefault()
                        .post(MessageEvent("com.elrimex.action.index", LoginUser.token))
                }
                1000018L -> {
                    // The server time is read from error_description and stored as an offset from
                    // local epoch milliseconds. For example, 1000500 minus a local 1000000 gives
                    // 500. A non-numeric description does nothing.
                    data.error_description.toLongOrNull()?.let {
                        AppContent.INSTANCE.setSystemTimeDiff(it - Calendar.getInstance(Locale.CHINA).time.time)
                        return
                    }
                }
                1000020L -> {
                    EventBus.getDefault().post(MessageEvent("closeApp"))
                    return
                }
                else -> {
                    // A toast appears only when the flag is set and the err resource has a message
                    // for this code.
                    if (isShowErrorMessage) {
                        getErrMessage(data.error.toString())?.let {
                            it.shortToast()
                            return
                        }
                    }
                }
            }
        }
    }

    fun <T> getApi(c: Class<T>): T {
        return RetrofitFactory.getInstance().getService(c)
    }

    fun getApi(): ApiService {
        return getApi(ApiService::class.java)
    }

    /**
     * An empty list returns without a network call. If the fetched key is empty, the result is
     * also empty. Otherwise the output holds one encrypted string per input, in the same order.
     */
    suspend fun getEncrypt(
        pwList: List<String>,
        citys: String = AppContent.getCityName()
    ): List<String> {
        var passwords = arrayListOf<String>()
        if (pwList.isEmpty()) {
            return passwords
        }
        RetrofitFactory.getApi().getEncryptKey(citys)!!.apply {
            if (this.encrypt_key.length > 0) {
                pwList.forEach {
                    passwords.add(AESUtil.encrypt(it, this.encrypt_key))
                }
            }
        }
        return passwords
    }

    fun <T : Any?> getResult(
        isModalDialog: Boolean = false,
        showMsg: Boolean = true,
        block: suspend () -> T,
        resultState: (Result<T>) -> Unit
    ) {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // callback receives either the success after appErrorHandle has run, or the failure after
        // httpCommonHandle has run.
        viewModelScope.launch {
            val result: Result<T>
            result = try {
                Result.success(block()).apply {
                    appErrorHandle(this, showMsg)
                }
            } catch (e: Exception) {
                httpCommonHandle(e, isModalDialog)
                Result.failure(e)
            }
            resultState(result)
        }
    }

    fun <T : Any?> getResult(
        block: suspend () -> T,
        resultState: (Result<T>) -> Unit
    ) {
        // Uses a non-modal dialog and shows error messages.
        getResult(false, true, block, resultState)
    }

    /**
     * This overload runs in the caller's scope and returns a Deferred, so nothing is delivered
     * until the caller awaits it.
     */
    fun <T : Any?> getResult(
        scope: CoroutineScope,
        block: suspend () -> T,
        showMsg: Boolean = true,
        isShowErrorMessage: Boolean = true
    ): Deferred<Result<T>> = scope.async {
        try {
            Result.success(block()).apply {
                appErrorHandle(this, isShowErrorMessage)
            }
        } catch (e: Exception) {
            // The exception handler runs on the Main dispatcher, and only in debug mode or when
            // showMsg is true. Otherwise the failure is returned silently.
            if (Developer.isDebug || showMsg) {
                withContext(Dispatchers.Main) {
                    httpCommonHandle(e, showMsg)
                }
            }
            Result.failure(e)
        }
    }

}
