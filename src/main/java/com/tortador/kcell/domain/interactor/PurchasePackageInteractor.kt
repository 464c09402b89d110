/*
 * Buys a package by id; a Single emits the String result.
 */
package com.tortador.kcell.domain.interactor

import io.reactivex.Single

interface PurchasePackageInteractor {

    fun purchasePackageById(id: Int, isRft: Boolean): Single<String>
}
