/*
 * Declares three purchase calls, for a package, a symphony day and a melody, each posting to its
 * own purchases path with the Authorization header and an isRft flag in the query.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.PurchaseSymphonyDayResult
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Purchases for the token's subscriber; String answers are ResponseResult names.
 */
interface PurchaseService {

    @POST("purchases/packages/{id}")
    fun purchasePackageById(
        @Header("Authorization") token: String?,
        @Path("id") id: Int,
        @Query("isRft") isRft: Boolean
    ): Single<String>

    /**
     * Unlike the other two calls, this one answers with a parsed PurchaseSymphonyDayResult, not a
     * ResponseResult name.
     */
    @POST("purchases/symphony-days/{id}")
    fun purchaseSymphonyById(
        @Header("Authorization") token: String?,
        @Path("id") id: Int,
        @Query("isRft") isRft: Boolean
    ): Single<PurchaseSymphonyDayResult>

    @POST("purchases/melodies/{id}")
    fun purchaseMelodyByMMPID(
        @Header("Authorization") token: String?,
        @Path("id") mmpid: Int,
        @Query("isRft") isRft: Boolean
    ): Single<String>

    companion object {
        fun create(retrofit: Retrofit): PurchaseService = retrofit.create(PurchaseService::class.java)
    }
}
