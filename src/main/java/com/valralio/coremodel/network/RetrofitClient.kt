/*
 * Holds one shared Retrofit instance, reached through getInstance(), that creates API service
 * proxies. An interceptor adds an Authorization header built from HttpConstant.USER_TOKEN and an
 * Accept-Language header from the saved language setting. Debug builds also log traffic. Moshi
 * converts JSON, using Kotlin reflection plus the ArrayList adapter.
 */
package com.valralio.coremodel.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valralio.coremodel.BuildConfig
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.network.interceptor.LogInterceptor
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.utils.json.MoshiArrayListJsonAdapter
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitClient {

    /**
     * The instance is created once, when getInstance() first loads this holder.
     */
    private object SingletonHolder {
        val instance = RetrofitClient()
    }

    companion object {
        /**
         * The value is in seconds and applies equally to connect, read and write timeouts.
         */
        private const val timeout = 10L

        fun getInstance() = SingletonHolder.instance
    }

    private val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory())
            .add(MoshiArrayListJsonAdapter.FACTORY)
            .build()

    /**
     * The base URL and client are read once, on first use. Later changes to
     * HttpConstant.httpUrl do not affect this instance.
     */
    private val mRetrofit :Retrofit by lazy {
        getRetrofit()
    }

    private fun getRetrofit(): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(HttpConstant.httpUrl)
            .build()
        return retrofit
    }

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", getAuthorization())
                    .addHeader("Accept-Language", getLanguage())
                    .build()
                // The header values are read again for each request, so a changed token or
                // language applies on the next call without rebuilding the client.
                chain.proceed(request)
            }
        if (BuildConfig.DEBUG) {
            builder.addInterceptor(LogInterceptor())
        }
        return builder.build()
    }

    private fun getAuthorization() =
        HttpConstant.USER_TOKEN.let { if (it.isNullOrEmpty()) "" else "bearer $it" }

    private fun getLanguage(): String {
        // A saved value of 2 gives en. A value of 1, any other value or no stored value gives
        // zh_CN.
        val language: String = when (XKeyValue.getInt("KEY_CURRENT_LANGUAGE")) {
            1 -> "zh_CN"
            2 -> "en"
            else -> {
                "zh_CN"
            }
        }
        return language
    }

    fun <T> createNet(service: Class<T>?): T {
        // A null service class throws NullPointerException at the !! before Retrofit is called.
        return mRetrofit.create(service!!)?:throw RuntimeException("Api service is null!")
    }

}
