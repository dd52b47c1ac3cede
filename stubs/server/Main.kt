// Replacement of the app's backend for tests and local runs: standalone start on 127.0.0.1 (port = args[0], default 8080).
package stubs.server

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val server = StubServer()
    println("Stub server listening at ${server.start(port)}")
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    Thread.currentThread().join()
}
