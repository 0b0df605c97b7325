package com.elrimex.elrimex.kotlin.api

import com.elrimex.elrimex.common.UrlConstants
import com.elrimex.elrimex.communication.ServerAddress
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services (ApiService, JavaApiService) on one OkHttp client, answers parsed by
 * Gson. The "header_extend" header of each method says where the request goes:
 * update and app go to the main API host with the signed-in user's access_token, haodian and exapi
 * to those hosts, invariable keeps the URL given with @Url, and none goes to the main API host as
 * it is. Every URL then passes through ServerAddress, the one setting that can point the app at
 * another server.
 */
class RetrofitFactory private constructor() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(UrlConstants.BASE_URL + "/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HostInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T =
        services.getOrPut(service) { retrofit.create(service) as Any } as T

    private class HostInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val extend = request.header(HEADER_EXTEND)
            var url = when (extend) {
                "haodian" -> rehost(request.url, HAODIAN_URL)
                "exapi" -> rehost(request.url, UrlConstants.EX_API_URL)
                "invariable" -> request.url
                else -> rehost(request.url, UrlConstants.BASE_URL)
            }
            if ((extend == "update" || extend == "app") && url.queryParameter("access_token") == null) {
                val token = LoginUser.token
                if (token.isNotEmpty()) {
                    url = url.newBuilder().addQueryParameter("access_token", token).build()
                }
            }
            val target = ServerAddress.redirect(url.toString()).toHttpUrlOrNull() ?: url
            return chain.proceed(request.newBuilder().removeHeader(HEADER_EXTEND).url(target).build())
        }

        private fun rehost(url: HttpUrl, base: String): HttpUrl {
            val host = base.toHttpUrlOrNull() ?: return url
            return url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        }
    }

    companion object {
        private const val HEADER_EXTEND = "header_extend"
        private const val HAODIAN_URL = "https://haodian.forum.example"

        @get:JvmName("instanceProperty")
        val instance: RetrofitFactory by lazy { RetrofitFactory() }

        @get:JvmName("apiProperty")
        val api: ApiService by lazy { instance.getService(ApiService::class.java) }

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance

        @JvmStatic
        fun getApi(): ApiService = api
    }
}
