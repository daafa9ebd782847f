package com.lanlenia.android.common.thirdparty

interface ApiRequester {
    /**
     * success receives the result as Any, so callers must cast it.
     */
    fun sendRequest(
        targetUrl: String,
        postData: String?,
        connectTimeout: Int,
        readTimeout: Int,
        requestMethod: String,
        success: (Any) -> Unit,
        failure: (Throwable) -> Unit
    )
}
