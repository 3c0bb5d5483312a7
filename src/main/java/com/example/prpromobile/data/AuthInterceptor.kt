/*
 * Runs in the OkHttp chain to log each outgoing request and attach the stored JWT as a bearer
 * token. The token is read from AppPreferences once per request. Headers are logged before
 * Authorization is added, so the added token is not printed. Any URL containing api/auth/login
 * gets neither body logging nor the header.
 */
package com.example.prpromobile.data

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val token = AppPreferences.jwtToken
        
        // Log request details
        android.util.Log.d("AuthInterceptor", "Request URL: ${originalRequest.url}")
        android.util.Log.d("AuthInterceptor", "Request Method: ${originalRequest.method}")
        originalRequest.headers.forEach { (name, value) ->
            android.util.Log.d("AuthInterceptor", "Header: $name: $value")
        }
        
        // Log request body if present; login bodies carry credentials and are not logged
        if (!originalRequest.url.toString().contains("api/auth/login")) {
            originalRequest.body?.let { body ->
                val buffer = okio.Buffer()
                // Copies the body into a separate buffer so it can be read as UTF-8 text for the
                // log.
                body.writeTo(buffer)
                val bodyStr = buffer.readUtf8()
                android.util.Log.d("AuthInterceptor", "Request Body: $bodyStr")
            }
        }

        val requestBuilder = originalRequest.newBuilder()
        if (token != null && !originalRequest.url.toString().contains("api/auth/login")) {
            // header() replaces any Authorization already on the request instead of adding a
            // second one.
            requestBuilder.header("Authorization", "Bearer $token")
            android.util.Log.d("AuthInterceptor", "Adding Token to: ${originalRequest.url}")
        } else if (token == null) {
            android.util.Log.w("AuthInterceptor", "Token is NULL, skipping Authorization header for: ${originalRequest.url}")
        }
        
        val response = chain.proceed(requestBuilder.build())
        android.util.Log.d("AuthInterceptor", "Response Code: ${response.code}")
        return response
    }
}
