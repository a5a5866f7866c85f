package com.elbebex.travelpriceconverter4

import android.os.Looper
import com.elbebex.travelpriceconverter4.Core.Engine
import com.elbebex.travelpriceconverter4.Core.api.FixerApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.FixerRatesServer

/**
 * One serving rates stand-in per test JVM (surefire forks one per test class); FixerApi is
 * pointed at it before the app first starts.
 */
object RatesStandIn {
    init {
        pointFixerAt(FixerRatesServer()).start()
    }

    fun pointFixerAt(server: FixerRatesServer): FixerRatesServer {
        System.setProperty(FixerApi.BASE_URL_SETTING, server.baseUrl)
        return server
    }

    /** Opens the main screen as the launcher does and waits until the stand-in's rates are in. */
    fun launch(): ActivityController<MainActivity2> {
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        awaitRates()
        return controller
    }

    fun awaitRates() {
        val deadline = System.currentTimeMillis() + 10_000
        while (Engine.currency.currenciesModelsArray!!.size < 2) {
            check(System.currentTimeMillis() < deadline) { "no rates arrived" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
