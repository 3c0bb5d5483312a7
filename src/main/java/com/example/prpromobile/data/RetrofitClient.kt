package com.example.prpromobile.data

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built on first use; the base URL is the "prpro.api.baseUrl" system property and ends with "/".
 */
object RetrofitClient {
    val instance: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("prpro.api.baseUrl", "http://localhost:8080/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
