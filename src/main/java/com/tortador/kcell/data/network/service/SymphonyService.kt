/*
 * Declares two reads of symphony days: the full list, with no parameters, and one day by id with
 * lang and an optional msisdn, which Retrofit leaves out when it is null.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.SymphonyDay
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SymphonyService {

    @GET("symphony-days")
    fun getSymphonyDay(): Single<List<SymphonyDay>>

    @GET("symphony-days/{id}")
    fun getSymphonyDayById(
        @Path("id") id: Int,
        @Query("lang") lang: String,
        @Query("msisdn") msisdn: String?
    ): Single<SymphonyDay>

    companion object {
        fun create(retrofit: Retrofit): SymphonyService = retrofit.create(SymphonyService::class.java)
    }
}
