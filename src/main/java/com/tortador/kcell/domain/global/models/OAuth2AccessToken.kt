package com.tortador.kcell.domain.global.models

import com.google.gson.annotations.SerializedName

/**
 * Token pair issued at sign-in and on refresh.
 */
data class OAuth2AccessToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
