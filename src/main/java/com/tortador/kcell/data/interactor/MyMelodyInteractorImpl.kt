/*
 * Handles the user's purchased melodies: loading them by page, deleting a purchase, adding or
 * removing a melody from a playlist, and building the paging source for that list. Every
 * repository call gets the token stored in AuthRepository, read when the method is invoked, and is
 * subscribed on the io scheduler.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.data.network.NetworkConstants
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.ResultPlaylist
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.MyMelodyInteractor
import com.tortador.kcell.paging.paging_source.MyMelodiesPagingSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyMelodyInteractorImpl @Inject constructor(
    private val melodyRepository: MelodyRepository,
    private val authRepository: AuthRepository,
    private val resourceManager: ResourceManager
) : MyMelodyInteractor {
    /**
     * channel is always sent as 10, and the current language is passed with each page.
     */
    override fun getPurchasedMelody(
        limit: Int,
        page: Int
    ): Single<List<PurchasedMelody>> =
        melodyRepository.getPurchasedMelody(
            token = authRepository.getToken(),
            channel = NetworkConstants.ANDROID_CHANNEL,
            lang = resourceManager.getLanguage().name,
            limit = limit,
            page = page
        ).subscribeOn(Schedulers.io())

    /**
     * ugc is passed positionally after named arguments; Kotlin accepts this only while every
     * argument stays in its declared position, so reordering the named ones breaks compilation.
     */
    override fun deletePurchaseMelody(idContent: Int, ugc: Boolean): Single<String> =
        melodyRepository.deletePurchaseMelody(
            token = authRepository.getToken(),
            idContent = idContent,
            ugc
        ).subscribeOn(Schedulers.io())

    /**
     * The add and delete playlist calls mirror each other: the same id, contentType and flag are
     * sent, with the flag named setForYourself or deleteForYourself to match each repository
     * method.
     */
    override fun addMelodyToPlaylist(
        id: Int,
        contentType: String,
        setForYourself: Boolean
    ): Single<ResultPlaylist> =
        melodyRepository.addMelodyToPlaylist(
            token = authRepository.getToken(),
            id = id,
            contentType = contentType,
            setForYourself = setForYourself
        ).subscribeOn(Schedulers.io())

    override fun deleteMelodyFromPlaylist(
        id: Int,
        contentType: String,
        deleteForYourself: Boolean
    ): Single<ResultPlaylist> =
        melodyRepository.deleteMelodyFromPlaylist(
            token = authRepository.getToken(),
            id = id,
            contentType = contentType,
            deleteForYourself = deleteForYourself
        ).subscribeOn(Schedulers.io())

    /**
     * Receives the repositories rather than a token or language, so whatever the source sends is
     * read inside it, not fixed here; each call returns a new source.
     */
    override fun getMyMelodiesPagingSource(): MyMelodiesPagingSource =
        MyMelodiesPagingSource(melodyRepository, authRepository,resourceManager)

}
