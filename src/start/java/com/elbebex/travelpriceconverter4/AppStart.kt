/*
 * Points FixerApi at a local FixerRatesServer, opens the manifest's launcher activity and pumps
 * the main looper until the engine holds rates or ten seconds pass, moving on without failing if
 * time runs out. It then prints the texts of any dialog still showing and of the main screen,
 * walking the view tree depth first, renders the decor view into a bitmap and stops the server
 * last.
 */
package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbebex.travelpriceconverter4.Core.Engine
import com.elbebex.travelpriceconverter4.Core.api.FixerApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.FixerRatesServer
import java.io.File

/**
 * Starts the app in its host here, Robolectric, as a phone would: the rates stand-in serves, the
 * manifest's application and launcher activity open, the visible texts are printed and the main
 * screen is saved to target/main-screen.png. Run by `mvn -Pstart test`, never by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = FixerRatesServer()
        // Set before the app is created, so the address is already in place when the app starts.
        System.setProperty(FixerApi.BASE_URL_SETTING, server.baseUrl)
        server.start()

        val app = RuntimeEnvironment.getApplication()
        // Resolved from the manifest rather than from a fixed class, so the launcher can change
        // without touching this; the !! throws at once if no launcher is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        // Fewer than two currency models counts as rates not yet in; unlike
        // RatesStandIn.awaitRates, running out of time does not fail.
        while (Engine.currency.currenciesModelsArray!!.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== Dialog")
            printTexts(it.window!!.decorView)
        }
        println("== Main screen")
        val screen = activity.window.decorView
        printTexts(screen)

        // With the qualifier's 360x640 dp at xhdpi (2x), this is 720x1280 px.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/main-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        server.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) {
            println("${view.javaClass.simpleName}${if (view.isEnabled) "" else " (disabled)"}: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
