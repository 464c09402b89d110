/*
 * Builds the one HTTP stack used by every service: an OkHttpClient with 30-second timeouts and two
 * interceptors, wrapped by a Retrofit instance that returns RxJava 2 types and parses JSON with
 * Gson. The base URL comes from the api.base.url system property and falls back to a fixed
 * default.
 */
package com.tortador.kcell.di.module

import com.tortador.kcell.BuildConfig
import com.tortador.kcell.data.network.interceptor.NetworkInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
          .client(okHttpClient)
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create())
          .baseUrl(System.getProperty("api.base.url", "https://api.melody-service.example/"))
          .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Debug builds log full request and response bodies, including headers added by
        // interceptors registered before it; release builds log nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        // Connect, write and read timeouts each limit their own phase, so a whole slow request can
        // last longer than 30 seconds.
        return OkHttpClient.Builder()
          .connectTimeout(30L, TimeUnit.SECONDS)
          .writeTimeout(30L, TimeUnit.SECONDS)
          .readTimeout(30L, TimeUnit.SECONDS)
          .addInterceptor(NetworkInterceptor())
          .followRedirects(true)
          .addInterceptor(loggingInterceptor)
          .build()
    }

}
