package remoteokhttp

import okhttp3.OkHttpClient
import remote.RemoteClient

/**
 * A [RemoteClient] whose calls go to [baseUrl] through the app's OkHttp client.
 */
class OkHttpRemoteClient private constructor(val baseUrl: String, val client: OkHttpClient) : RemoteClient {

    companion object {
        fun create(baseUrl: String, client: OkHttpClient): RemoteClient = OkHttpRemoteClient(baseUrl, client)
    }
}
