package net.melroro

import java.net.Proxy

/** 选择代理服务器连接到目标 URL。
 *
 * 通过地址的 `ProxySelector` 选择代理服务器。
 */
internal class RouteSelector(val address: R2.a_2, private val routeDatabase: B1.w_2, val connectionUser: ConnectionUser, private val fastFallback: Boolean) {
    /* State for negotiating the next proxy to use. */
    private var proxies: List<Proxy> = emptyList()

    private var pendingProxies: List<Any> = emptyList()

    /**
     * Index into proxies of the next one to try. It is reset to 0 whenever proxies is replaced.
     */
    private var nextProxyIndex: Int = 0

    private val deferredRoutes = mutableListOf<Any>()

    init {
        val url: R2.v_2 = address.h

        fun selectProxies(): List<Proxy> {
            val uri = url.h()

            // Just connect directly.
            val noProxy = S2.f_2.k(Proxy.NO_PROXY)

            // If we have no way to select a proxy, don't try to select one.
            if (uri.host == null) return noProxy

            // Use the ProxySelector's choices.
            val proxiesOrNull = address.g.select(uri)

            // A null or empty selector answer falls back to the same direct choice as a URI
            // without a host.
            return if (proxiesOrNull.isNullOrEmpty()) {
                noProxy
            } else {
                S2.f_2.j(proxiesOrNull)
            }
        }

        val mutableProxies = selectProxies()
        this.proxies = mutableProxies
        this.nextProxyIndex = 0
    }

    /**
     * This is true while selected proxies remain untried or deferred routes are waiting.
     */
    operator fun hasNext(): Boolean = nextProxyIndex < proxies.size || deferredRoutes.isNotEmpty()
}
