/*
 * Fetches the latest currency rates over HTTP and passes each non-null parsed response to
 * onCurrencyResponse. A lazily created shared instance holds a lazily built Retrofit service;
 * updateAsync starts the request from a background task, and Retrofit runs its callbacks through a
 * main-looper handler. Failed requests and empty bodies notify nobody.
 */
package com.elbebex.travelpriceconverter4.Core.api

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.elbebex.travelpriceconverter4.Core.Event
import com.elbebex.travelpriceconverter4.Core.api.models.CurrencyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FixerApi private constructor() {
    internal var onCurrencyResponse = Event<CurrencyResponse>()

    private var mService: FixerService? = null

    /**
     * The service is built once, on first access, so the base URL property is read only then and
     * later changes to it are not picked up.
     */
    val service: FixerService
        get() {
            if (mService == null) {
                mService = Retrofit.Builder()
                        .baseUrl(System.getProperty(BASE_URL_SETTING, BASE_URL))
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
                        .create(FixerService::class.java)
            }
            return mService!!
        }

    fun updateAsync() {
        AsyncTask.execute {
            service.getLatestRates().enqueue(object : Callback<CurrencyResponse> {
                override fun onResponse(call: Call<CurrencyResponse>, response: Response<CurrencyResponse>) {
                    // Retrofit gives a null body for non-2xx responses, so those are dropped like
                    // failures.
                    val cr = response.body()
                    if (cr != null) {
                        // The callback executor delivers this on the main thread, so listeners
                        // may update views directly.
                        onCurrencyResponse(cr)
                    }
                }

                override fun onFailure(call: Call<CurrencyResponse>, t: Throwable) {
                    // Failed requests are ignored; listeners are only notified on success.
                }
            })
        }
    }

    companion object {
        private val BASE_URL = "https://data.fixer.io/api/"
        // A JVM system property that points the API at another server.
        const val BASE_URL_SETTING = "fixer.baseUrl"
        private var mInstance: FixerApi? = null

        /**
         * The first access creates the shared instance, and later accesses return that same
         * instance.
         */
        val instance: FixerApi
            get() {
                if (mInstance == null) {
                    mInstance = FixerApi()
                }
                return mInstance!!
            }
    }
}
