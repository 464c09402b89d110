package com.tortador.kcell.data.network.service

import retrofit2.Retrofit

/**
 * No call of its own yet; package purchases go through PurchaseService.
 */
interface PackageService {

    companion object {
        fun create(retrofit: Retrofit): PackageService = retrofit.create(PackageService::class.java)
    }
}
