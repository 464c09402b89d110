/*
 * Fetches the symphony-day list and single entries from SymphonyService and returns the Singles
 * unchanged.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.SymphonyService
import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.domain.global.repositories.SymphonyRepository
import io.reactivex.Single
import javax.inject.Inject

class SymphonyRepositoryImpl @Inject constructor(private val service: SymphonyService) : SymphonyRepository {
    override fun getSymphonyDay(): Single<List<SymphonyDay>> {
        return service.getSymphonyDay()
    }

    override fun getSymphonyDayById(id: Int, lang: String, msisdn: String?): Single<SymphonyDay> {
        // The nullable msisdn is forwarded with id and lang, while the list call above takes no
        // parameters at all.
        return service.getSymphonyDayById(id, lang, msisdn)
    }
}
