package com.tortador.kcell.data.network.service

import retrofit2.Retrofit

/**
 * Has no call of its own; package purchases go through PurchaseService.
 */
interface PackageService {

    companion object {
        /**
         * Retrofit still builds a proxy for this method-less interface.
         */
        fun create(retrofit: Retrofit): PackageService = retrofit.create(PackageService::class.java)
    }
}
