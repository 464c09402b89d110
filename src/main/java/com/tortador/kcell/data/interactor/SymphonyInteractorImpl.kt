/*
 * Loads the symphony-of-the-day data from its repository and converts it into the app's
 * SymphonyDataModel, subscribing on the io scheduler.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.mapper.SymphonyDataModelMapper
import com.tortador.kcell.domain.global.models.app_models.SymphonyDataModel
import com.tortador.kcell.domain.global.repositories.SymphonyRepository
import com.tortador.kcell.domain.interactor.SymphonyInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SymphonyInteractorImpl @Inject constructor(
    private val repository: SymphonyRepository
) : SymphonyInteractor {

    override fun getSymphonyDay(): Single<SymphonyDataModel> {
        // A new mapper is created on each call, and map runs on whichever thread the repository
        // Single emits on.
        return repository.getSymphonyDay()
            .map(SymphonyDataModelMapper())
            .subscribeOn(Schedulers.io())
    }
}
