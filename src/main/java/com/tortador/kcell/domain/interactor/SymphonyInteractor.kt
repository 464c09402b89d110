/*
 * Supplies the symphony screen as one SymphonyDataModel emitted through a Single.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.app_models.SymphonyDataModel
import io.reactivex.Single

interface SymphonyInteractor {

    fun getSymphonyDay(): Single<SymphonyDataModel>
}
