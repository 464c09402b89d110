/*
 * Forwards melody operations to MelodyService and returns each Single unchanged. These cover
 * popular lists, banners, single melodies, favorites, purchases and playlist changes. Calls on a
 * user's own content take a nullable token from the caller, and this class neither reads nor
 * checks it.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.MelodyService
import com.tortador.kcell.domain.global.models.MainBanner
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.ResultPlaylist
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import io.reactivex.Single
import javax.inject.Inject

class MelodyRepositoryImpl @Inject constructor(private val service: MelodyService) : MelodyRepository {

    override fun getPopularMelodies(msisdn: String, page: Int, size: Int): Single<List<Melody>> {
        // The arguments are passed by name, so any service parameter not named here takes whatever
        // default the service declares.
        return service.getPopularMelodies(msisdn = msisdn, page = page, size = size)
    }


    override fun addMelodyToFavorite(token: String?, idMmp: Int): Single<String> {
        return service.addMelodyToFavorite(token, idMmp)
    }

    override fun removeMelodyFromFavorite(token: String?, idMmp: Int): Single<String> {
        return service.removeMelodyFromFavorite(token, idMmp)
    }

    override fun getMainMelodyBanner(): Single<List<MainBanner>> {
        return service.getMainMelodyBanner()
    }

    override fun getMelodyById(idMmp: Int, msisdn: String?, imgSize: Int?): Single<Melody> =
            service.getMelodyById(idMmp, msisdn, imgSize)

    override fun getFavoritesMelody(token: String?, page: Int, size: Int): Single<List<Melody>> = service.getFavoritesMelody(token, page = page, size = size)

    override fun getPurchasedMelody(token: String?, channel: Int, lang: String, limit: Int, page: Int): Single<List<PurchasedMelody>> =
            service.getPurchasedMelody(token, channel, lang, limit, page)

    override fun deletePurchaseMelody(token: String?, idContent: Int, ugc: Boolean): Single<String> =
            service.deletePurchaseMelody(token, idContent, ugc = ugc)

    override fun addMelodyToPlaylist(token: String?, id: Int, contentType: String, setForYourself: Boolean): Single<ResultPlaylist> =
            service.addMelodyToPlaylist(token, contentType, id, setForYourself = setForYourself)

    override fun deleteMelodyFromPlaylist(token: String?, id: Int, contentType: String, deleteForYourself: Boolean): Single<ResultPlaylist> =
            service.deleteMelodyFromPlaylist(token, id, contentType, deleteForYourself)


}
