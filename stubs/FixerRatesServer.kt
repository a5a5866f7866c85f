/*
 * Stand-in for the Fixer rates server, which can't be had here. It answers the app's
 * GET latest on loopback in the JSON shape CurrencyResponse reads: base EUR, today's date, and
 * the rates listed in rates.txt beside this file, read again for every request.
 */
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate

/**
 * Binds a free loopback port at once; requests wait until start().
 */
class FixerRatesServer(private val ratesFile: File = File("stubs/rates.txt")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to give FixerApi: its requests go to <baseUrl>latest. */
    val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/api/"

    init {
        server.createContext("/api/latest") { exchange ->
            val body = latestJson().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun latestJson(): String {
        val rates = ratesFile.readLines()
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .joinToString(",") { line ->
                val (code, rate) = line.split(Regex("\\s+"))
                "\"$code\":${BigDecimal(rate).toPlainString()}"
            }
        return "{\"success\":true,\"base\":\"EUR\",\"date\":\"${LocalDate.now()}\",\"rates\":{$rates}}"
    }
}
