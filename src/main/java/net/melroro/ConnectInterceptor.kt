/*
 * Checks under the call's lock that a new exchange may start, then takes a connection from the
 * call's exchange finder. It wraps that connection in a codec, built one way if the connection has
 * an http2Connection and another way if not. The resulting Exchange is stored on the call and both
 * body flags are set before the chain continues.
 */
package net.melroro

import R2.P_2
import R2.w_2
import R2.x
import java.io.IOException
import java.net.Socket
import java.util.concurrent.TimeUnit

/** 打开到目标服务器的连接并继续执行链。 */
object ConnectInterceptor : x {
    override fun intercept(chain: w_2): P_2 {
        val realChain = chain as W2.h_2
        val call: RealCall = realChain.a

        // 确认此调用仍可开始新的交换。
        synchronized(call) {
            // check throws IllegalStateException ("released") if no further exchanges are
            // expected; the next two checks fail if a body is still open.
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }

        // Throws NullPointerException if the call has no exchange finder.
        val exchangeFinder = call.exchangeFinder!!
        val connection: RealConnection = exchangeFinder.find()
        val client = call.client
        val readTimeout = realChain.g
        val socket: Socket = connection.socket
        val source = connection.source
        val sink = connection.sink
        val http2Connection = connection.http2Connection
        val codec: W2.f_2 = if (http2Connection != null) {
            Y2.q(client, connection, realChain, http2Connection)
        } else {
            // Only this branch sets socket, source and sink timeouts, in milliseconds; the other
            // branch sets none here.
            socket.soTimeout = readTimeout
            source.timeout().g(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            sink.timeout().g(realChain.h.toLong(), TimeUnit.MILLISECONDS)
            X2.h_2(client, connection, source, sink)
        }

        val exchange = Exchange(call, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        // 交换已开始，请求体和响应体都视为打开。
        synchronized(call) {
            // Set under the same lock as the checks above, so another intercept on this call fails
            // them.
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }

        // Checked after the exchange is recorded, so both flags stay true when this throws.
        if (call.canceled) throw IOException("Canceled")

        return W2.h_2.a(realChain, 0, exchange, null, 61).b(realChain.e)
    }
}
