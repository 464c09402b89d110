/*
 * Declares the sign-in endpoints: asking for an SMS code, trading the phone number and that code
 * for a token pair, refreshing the pair, and reading a profile by number. The calls run in that
 * order, with refreshToken taking the refresh_token of an earlier OAuth2AccessToken.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.OAuth2AccessToken
import com.tortador.kcell.domain.global.models.Profile
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    /** username is the phone number, password the SMS code. */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): Single<OAuth2AccessToken>

    /**
     * Both token calls post to the same path, so only the defaulted grant_type tells the server
     * which exchange is meant; passing another value changes the exchange.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("refresh_token") tokenRefresh: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Single<OAuth2AccessToken>

    @GET("profile")
    fun getProfile(@Query("msisdn") msisdn: String): Single<Profile>

    /** Answers a ResponseResult name. */
    @POST("sms-password")
    fun generateSMSPassword(@Query("msisdn") msisdn: String): Single<String>

    companion object {
        fun create(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
    }
}
