/*
 * Stores the application context in a static field during onCreate so code without its own Context
 * can fetch it; getAppContext returns null until then.
 */
package com.elbebex.travelpriceconverter4.Core

import android.app.Application
import android.content.Context

class LocalPriceConverterApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        setAppContext(applicationContext)
    }
    companion object{
        fun getAppContext() : Context?{
            return appContext
        }
        private fun setAppContext(value: Context?)
        {
            appContext = value
        }
        private var appContext : Context? = null
    }
}
