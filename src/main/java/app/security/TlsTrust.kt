/*
 * Builds TLS trust from the platform's default trust store and supplies an SSLSocketFactory whose
 * sockets are limited to TLS 1.2. createTrustManagers sets up a TrustManagerFactory with the
 * default algorithm and no custom KeyStore, so it checks certificates against the system's default
 * trusted authorities. getTrustManager adds a check that there is exactly one X509TrustManager.
 * TlsSocketFactory builds its own SSLContext from those trust managers and forwards every
 * createSocket overload to that context's factory. Each socket it returns then has its enabled
 * protocols narrowed. Cipher suite queries are passed straight through.
 */
package app.security

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsTrust {

    @JvmStatic
    fun createTrustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        factory.init(null as KeyStore?)

        return factory.trustManagers
    }

    @JvmStatic
    fun getTrustManager(): X509TrustManager {
        val trustManagers = createTrustManagers()
        // The check throws IllegalStateException and lists the managers it found, so a caller
        // never gets a wrong cast.
        check(trustManagers.size == 1 && trustManagers.single() is X509TrustManager) {
            "Unexpected default trust managers: ${trustManagers.contentToString()}"
        }

        return trustManagers.single() as X509TrustManager
    }

    /**
     * Wraps the factory of an SSLContext built from the default trust managers, so that each
     * socket it creates can be adjusted before it is returned.
     */
    internal class TlsSocketFactory : SSLSocketFactory() {

        private val internalSocketFactory: SSLSocketFactory

        init {
            val trustManagers = createTrustManagers()
            val sslContext = SSLContext.getInstance("SSL")
            // Passing null key managers means the context sends no client certificate; the trust
            // managers decide which servers are accepted.
            sslContext.init(null, trustManagers, SecureRandom())
            internalSocketFactory = sslContext.socketFactory
        }

        /**
         * Only SSLSockets are changed; any other socket comes back as it is. The enabled protocols
         * are set to TLSv1.2 alone, so the handshake offers no other version.
         */
        private fun enableTls12(socket: Socket): Socket {
            if (socket is SSLSocket) {
                socket.enabledProtocols = arrayOf("TLSv1.2")
            }

            return socket
        }

        /**
         * This overload layers TLS over an already connected socket; autoClose decides whether
         * closing the TLS socket also closes that socket.
         */
        override fun createSocket(
            socket: Socket,
            host: String,
            port: Int,
            autoClose: Boolean
        ): Socket =
            enableTls12(
                internalSocketFactory.createSocket(
                    socket,
                    host,
                    port,
                    autoClose
                )
            )

        override fun createSocket(host: String, port: Int): Socket =
            enableTls12(
                internalSocketFactory.createSocket(host, port)
            )

        override fun createSocket(
            host: String,
            port: Int,
            localHost: InetAddress,
            localPort: Int
        ): Socket =
            enableTls12(
                internalSocketFactory.createSocket(
                    host,
                    port,
                    localHost,
                    localPort
                )
            )

        override fun createSocket(host: InetAddress, port: Int): Socket =
            enableTls12(
                internalSocketFactory.createSocket(host, port)
            )

        override fun createSocket(
            address: InetAddress,
            port: Int,
            localAddress: InetAddress,
            localPort: Int
        ): Socket =
            enableTls12(
                internalSocketFactory.createSocket(
                    address,
                    port,
                    localAddress,
                    localPort
                )
            )

        /**
         * Cipher suites are not filtered; both lists come straight from the internal factory.
         */
        override fun getDefaultCipherSuites(): kotlin.Array<String> =
            internalSocketFactory.defaultCipherSuites

        override fun getSupportedCipherSuites(): kotlin.Array<String> =
            internalSocketFactory.supportedCipherSuites
    }
}
