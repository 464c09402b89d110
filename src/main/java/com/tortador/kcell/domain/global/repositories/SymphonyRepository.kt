/*
 * Declares the symphony-day list and a single SymphonyDay by id for a language and nullable
 * msisdn, both as Singles.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.SymphonyDay
import io.reactivex.Single

interface SymphonyRepository {
    fun getSymphonyDay(): Single<List<SymphonyDay>>
    fun getSymphonyDayById(id: Int , lang: String , msisdn: String?): Single<SymphonyDay>
}
